package com.dalrevel.feature.tracking.detail2;

import app.models.service.Service;

/**
 * One tracking poll of an order, handed to TrackingEtaLoader: the job status and the tracking
 * status text the server reported, with the driver ETA in seconds.
 */
public class TaskStatusUpdate {

    private final Service service;
    private final String orderId;
    private final String eta;
    /**
     * The job status, which decides whether an ETA or a range is supported.
     */
    private final String prevStatus;
    /**
     * The tracking status text, which selects the range settings.
     */
    private final String newStatus;

    public TaskStatusUpdate(Service service, String orderId, String eta, String prevStatus, String newStatus) {
        this.service = service;
        this.orderId = orderId;
        this.eta = eta;
        this.prevStatus = prevStatus;
        this.newStatus = newStatus;
    }

    public Service getService() {
        return service;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getEta() {
        return eta;
    }

    public String getPrevStatus() {
        return prevStatus;
    }

    public String getNewStatus() {
        return newStatus;
    }
}
