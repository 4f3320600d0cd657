/*
 * Holds the service, slot labels and date that PeakHoursViewModel reads. getDate and getSlots
 * replace null with an empty string or an empty list, so callers can test size and equality
 * directly. getService returns the field as it was passed in.
 */
package com.dalrevel.feature.home.summary;

import androidx.annotation.NonNull;

import app.models.service.Service;

import java.util.ArrayList;
import java.util.List;

public class PreOrderSlotRequest {
    private final Service service;
    private final List<String> slots;
    private final String date;

    public PreOrderSlotRequest(Service service, List<String> slots, String date) {
        this.service = service;
        this.slots = slots;
        this.date = date;
    }

    @NonNull
    public String getDate() {
        return date == null ? "" : date;
    }

    @NonNull
    public Service getService() {
        return service;
    }

    @NonNull
    public List<String> getSlots() {
        return slots == null ? new ArrayList<>(0) : slots;
    }
}
