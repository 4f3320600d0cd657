/*
 * Holds the service, status and time state that HelpUseCase matches, ignoring case, against each
 * help answer's details. It has no setters, so the values given to the constructor are the ones
 * matched.
 */
package com.dalrevel.feature.tracking.detail2;

import app.models.help.HelpTimeState;

public class HelpRequest {

    private HelpTimeState timeState;
    private String status;
    private String service;

    public HelpRequest(String service, String status, HelpTimeState timeState) {
        this.service = service;
        this.status = status;
        this.timeState = timeState;
    }

    public HelpTimeState getTimeState() {
        return timeState;
    }

    public String getStatus() {
        return status;
    }

    public String getService() {
        return service;
    }
}
