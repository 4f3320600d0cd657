/*
 * Offer entries of the orders lists as their own interface. It redeclares compareTo and most
 * OrdersItem methods with unchanged signatures; getTitle and getStatus are inherited as they
 * stand.
 */
package app.models.order;

import android.content.Context;

import androidx.annotation.NonNull;

import app.models.service.Service;

import java.util.Date;

public interface OrdersItemOffer extends OrdersItem {

    @Override
    int compareTo(@NonNull OrdersItem item);

    @Override
    Date getDeliveryTime();

    @Override
    int getIconResource();

    @Override
    String getId();

    @Override
    String getOrderStatus(Context context);

    @Override
    Date getPickupTime();

    @Override
    Service getService();

    @Override
    int getServiceTitleResource();

    @Override
    TagType getTagType();

    @Override
    String getTime(boolean upcoming);

    @Override
    Type getType();

    @Override
    boolean isActive();

    @Override
    boolean isCompleted();

    @Override
    boolean isScheduled();

    @Override
    boolean isSuccessfullyCompleted();

    @Override
    boolean isToday();

    @Override
    boolean needsFeedback();
}
