/*
 * Sets the contract every entry of the orders lists meets, whether a real order or a header row,
 * and extends Comparable so entries can be sorted against each other.
 */
package app.models.order;

import android.content.Context;

import app.models.service.Service;

import java.util.Date;

/**
 * Base interface for entries of the orders lists.
 */
public interface OrdersItem extends Comparable<OrdersItem> {

    /**
     * Kind of entry; OrdersItemHeader uses REFERRAL and REMINDER to pick its title text.
     */
    enum Type {
        ORDER, REFERRAL, REMINDER, OFFER
    }

    enum TagType {
        AQUA, RED, GREEN, GRAY
    }

    String getId();

    String getTitle();

    Service getService();

    int getServiceTitleResource();

    Type getType();

    String getOrderStatus(Context mContext);

    String getStatus();

    String getTime(boolean upcoming);

    Date getPickupTime();

    Date getDeliveryTime();

    boolean isToday();

    boolean isCompleted();

    boolean isScheduled();

    boolean needsFeedback();

    boolean isActive();

    boolean isSuccessfullyCompleted();

    int getIconResource();

    TagType getTagType();
}
