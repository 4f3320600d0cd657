/*
 * Holds a rating the user still owes, together with the service it belongs to. It is made either
 * from an order id or from a fuel job, depending on which constructor is used.
 */
package app.models.carwash.rating;

import app.models.service.Service;
import app.models.userdata.PendingRatingJob;

public class PendingRating {
    PendingRatingJob pendingRatingJob;
    String orderId;
    Service service;


    public PendingRating(String orderId, Service service) {
        this.orderId = orderId;
        this.service = service;
    }

    // Fuel ratings are identified by the job id instead of an order id.
    public String getOrderId() {
        // For FUEL this needs the job constructor; otherwise pendingRatingJob is null and the call
        // throws. Any other service returns orderId, which is null after the job constructor.
        return service == Service.FUEL? String.valueOf(pendingRatingJob.getJobId()) : orderId;
    }

    public PendingRatingJob getPendingRatingJob() {
        return pendingRatingJob;
    }

    public Service getService() {
        return service;
    }

    public PendingRating(PendingRatingJob pendingRatingJob, Service service) {
        this.pendingRatingJob = pendingRatingJob;
        this.service = service;
    }
}
