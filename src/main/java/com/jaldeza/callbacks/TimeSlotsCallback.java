/*
 * Reports a time-slot request's outcome: the slots as strings, or an error message.
 */
package com.jaldeza.callbacks;

import java.util.List;

public interface TimeSlotsCallback {
    void onSuccess(List<String> timeSlotList);

    void onError(String message);
}
