/*
 * Single callback through which the order screen reports its reschedule-or-cancel flag.
 */
package com.dalrevel.feature.tracking.detail;

public interface OrderDetailListener {

    void onCancelEnabledChanged(boolean isEnabled);
}
