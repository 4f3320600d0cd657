/*
 * Lists the time slot selection modes an order flow can use, including NONE.
 */
package com.dalrevel.feature.home.booking;

public enum TimeSlotType {
    NONE,
    ORDER_TIME_SLOT,
    ORDER_PLACE_TIME_SLOT,
    ORDER_RESELECT_TIME_SLOT,
    ORDER_RESCHEDULE_TIME_SLOT,
}
