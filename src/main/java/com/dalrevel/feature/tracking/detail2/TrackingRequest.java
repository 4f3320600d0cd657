/*
 * Pairs a service, which picks the loader TrackingDispatcher uses, with a job id, which
 * OrderDetailUseCase parses as an int.
 */
package com.dalrevel.feature.tracking.detail2;

import app.models.service.Service;

public class TrackingRequest {

    private final String jobId;
    private final Service service;

    public TrackingRequest(Service service, String jobId) {
        this.service = service;
        this.jobId = jobId;
    }

    public String getJobId() {
        return jobId;
    }

    public Service getService() {
        return service;
    }

}
