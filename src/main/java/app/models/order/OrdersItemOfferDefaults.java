/*
 * Supplies fixed fallback values for an OrdersItemOffer, one static method per query, each taking
 * the offer as self and never reading it. Only getType carries real information, OFFER; the rest
 * return null, false, zero or the current time, so callers get these constants whatever offer they
 * pass.
 */
package app.models.order;

import android.content.Context;

import app.models.service.Service;

import java.util.Date;

@SuppressWarnings("unused")
public final class OrdersItemOfferDefaults {

    public static String getId(OrdersItemOffer self) {
        return null;
    }

    public static OrdersItem.Type getType(OrdersItemOffer self) {
        return OrdersItem.Type.OFFER;
    }

    public static String getTime(OrdersItemOffer self, boolean full) {
        return null;
    }

    public static String getOrderStatus(OrdersItemOffer self, Context context) {
        return null;
    }

    public static boolean isToday(OrdersItemOffer self) {
        return false;
    }

    public static boolean isScheduled(OrdersItemOffer self) {
        return false;
    }

    public static boolean isActive(OrdersItemOffer self) {
        return false;
    }

    public static boolean isCompleted(OrdersItemOffer self) {
        return false;
    }

    public static boolean isSuccessfullyCompleted(OrdersItemOffer self) {
        return false;
    }

    /**
     * Builds a new Date on each call, so two calls give slightly different instants and neither
     * depends on the offer.
     */
    public static Date getPickupTime(OrdersItemOffer self) {
        return new Date();
    }

    public static Date getDeliveryTime(OrdersItemOffer self) {
        return new Date();
    }

    /**
     * Returning 0 reports this offer as equal to any other item, whatever its times or status.
     */
    public static int compareTo(OrdersItemOffer self, OrdersItem other) {
        return 0;
    }

    public static boolean needsFeedback(OrdersItemOffer self) {
        return false;
    }

    public static Service getService(OrdersItemOffer self) {
        return null;
    }

    /**
     * Zero is not a valid Android resource ID, so this result must not be passed to resource
     * lookups.
     */
    public static int getServiceTitleResource(OrdersItemOffer self) {
        return 0;
    }

    public static int getIconResource(OrdersItemOffer self) {
        return 0;
    }

    public static OrdersItem.TagType getTagType(OrdersItemOffer self) {
        return null;
    }
}
