/*
 * Header row placed among order entries, defined only by its Type. It shows a fixed title for
 * REFERRAL and REMINDER headers and answers the order-specific methods of OrdersItem with neutral
 * values.
 */
package app.models.order;

import android.content.Context;

import androidx.annotation.NonNull;

import app.models.service.Service;

import java.util.Date;

public class OrdersItemHeader implements OrdersItem {

    private Type type;

    public OrdersItemHeader(Type type) {
        this.type = type;
    }

    /**
     * A header carries no order, so this and the other order accessors return null, 0 or false.
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getTitle() {

        String title = "";
        // Only REFERRAL and REMINDER set a title; ORDER and OFFER headers fall through and return
        // the empty string.
        switch (type) {
            case REFERRAL:
                title = "Want free fuel?";
                break;
            case REMINDER:
                title = "Tap to get a fuel-up reminder";
                break;
        }
        return title;
    }

    @Override
    public Service getService() {
        return null;
    }

    @Override
    public int getServiceTitleResource() {
        return 0;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public String getOrderStatus(Context mContext) {
        return null;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getTime(boolean upcoming) {
        return null;
    }

    /**
     * Returns the current moment, built anew at each call, rather than null; getDeliveryTime does
     * the same.
     */
    @Override
    public Date getPickupTime() {
        return new Date();
    }

    @Override
    public Date getDeliveryTime() {
        return new Date();
    }

    @Override
    public boolean isToday() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public boolean isScheduled() {
        return false;
    }

    @Override
    public boolean needsFeedback() {
        return false;
    }

    @Override
    public boolean isActive() {

        return false;
    }

    @Override
    public boolean isSuccessfullyCompleted() {
        return false;
    }

    @Override
    public int getIconResource() {
        return 0;
    }

    @Override
    public TagType getTagType() {
        return null;
    }

    /**
     * Reports equal order against any other item, so sorting logic never ranks a header above or
     * below an entry by its own comparison.
     */
    @Override
    public int compareTo(@NonNull OrdersItem item) {
        return 0;
    }
}
