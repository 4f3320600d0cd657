/*
 * Feeds a RecyclerView with notification rows: onCreateViewHolder inflates one item layout, and
 * onBindViewHolder passes each row's position and notification to NotificationViewHolder.bind. The
 * bind step first resets the icon and promo block. It then picks a title and icon from the numeric
 * notification type, and calls bindPromo for promotional rows or when the order branch throws. The
 * notification list is the only shared state and is read by both getItemCount and binding, so it
 * must be non-null before the view asks for items.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.notification.NotificationListBusinessModel;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class AlertsNotificationAdapter extends BaseRecyclerAdapter<AlertsNotificationAdapter.NotificationViewHolder> {


    // The list of notifications to be displayed
    private List<NotificationListBusinessModel.NotificationBusinessModel> notifications;

    /**
     * Keeps the caller's list object itself, so later changes to that list show up on the next
     * bind but nothing notifies the view; setNotifications copies instead.
     */
    public AlertsNotificationAdapter(List<NotificationListBusinessModel.NotificationBusinessModel> notifications) {
        this.notifications = notifications;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

        // Bind data to the view holder
        holder.bind(position, notifications.get(position));
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Create a new view and inflate it with the list item layout
        // Return a new view holder instance with the layout
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notification, parent, false));
    }

    /**
     * Set the list of notifications to be displayed in the adapter
     *
     * @param notifications: list of notifications to be displayed in the adapter
     */
    public void setNotifications(List<NotificationListBusinessModel.NotificationBusinessModel> notifications) {
        // Copies into a fresh ArrayList so the adapter no longer shares the caller's list.
        // notifyDataSetChanged then rebinds every row, since no finer change range is known.
        this.notifications = new ArrayList<>();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // Return the size of the notifications list
        return notifications.size();
    }

    /**
     * Holds the looked-up views of one row so bind can refill them when the row is recycled for
     * another position.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Taken from the item view and used to read the string resources for titles and the promo
         * label.
         */
        private Context context;
        private RelativeLayout container;
        private ImageView icon;
        private TextView title;
        private TextView detail;

        private TextView promoTitle;
        private RelativeLayout promoLayout;
        private TextView promoText;
        private TextView promoExpire;

        NotificationViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            // Look up the item views
            container = itemView.findViewById(R.id.rlCarView);
            icon = (ImageView) itemView.findViewById(R.id.ivVehicleIcon);
            title = (TextView) itemView.findViewById(R.id.tvVehicleTitle);
            detail = (TextView) itemView.findViewById(R.id.tvVehicleDetail);

            promoTitle = (TextView) itemView.findViewById(R.id.tvPromoCodeTitle);
            promoLayout = (RelativeLayout) itemView.findViewById(R.id.rlPromoCodeLayout);
            promoText = (TextView) itemView.findViewById(R.id.tvPromoCodeText);
            promoExpire = (TextView) itemView.findViewById(R.id.tvExpirePromoCode);
        }

        /**
         * Callback for binding notification to the view holder and displaying it
         *
         * @param position     position of the notification in the list
         * @param notification the actual notification
         */
        private void bind(int position, NotificationListBusinessModel.NotificationBusinessModel notification) {
            // Stays empty for any type outside the two branches below, so such rows show no title
            // and, after the reset, no icon.
            String tt = "";
            // Hidden first so a recycled holder does not keep the previous row's icon or promo
            // code block. The branches below show them again where they apply.
            promoLayout.setVisibility(View.GONE);
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
            try {
                // Types 21 and 0 take the order branch; 20, 18 and 22 take the promotional one.
                if (notification.getNotificationType() == 21 || notification.getNotificationType() == 0) { // Order
                    // The order id string is parsed as a double and passed through
                    // AppUtils.formatPrice, so an id of "1500" becomes whatever that helper prints
                    // for 1500.0. A null id leaves just the label and a space, while a non-numeric
                    // id throws NumberFormatException into the catch below.
                    tt = context.getString(R.string.notification_order_id) + " " + (notification.getOrderId() != null
                            ? "" + AppUtils.formatPrice(Double.parseDouble(notification.getOrderId())) : "");
                    icon.setImageResource(R.drawable.ic_c_parking_indoor);
                    icon.setVisibility(View.VISIBLE);

                } else if (notification.getNotificationType() == 20 || notification.getNotificationType() == 18 || notification.getNotificationType() == 22) { // Promotional
                    // A null title, or one equal to "" ignoring case, falls back to the generic
                    // promotional string resource.
                    tt = notification.getNotificationTitle() == null || notification.getNotificationTitle().equalsIgnoreCase("") ?
                            context.getString(R.string.notification_promptional_message) : notification.getNotificationTitle();
                    bindPromo(notification);
                }
            } catch (Exception e) {
                // Any exception from the branches above, such as an unparseable order id, ends
                // here, and the row is then rendered as promotional with the same title fallback
                // and promo block.
                tt = notification.getNotificationTitle() == null || notification.getNotificationTitle().equalsIgnoreCase("") ?
                        context.getString(R.string.notification_promptional_message) : notification.getNotificationTitle();
                bindPromo(notification);
            }

            title.setText(tt);
            detail.setText(notification.getNotificationText());
            // Rows after the first get a top padding of -20 pixels and the first gets none. Both
            // branches set it because a recycled holder keeps whatever padding it had.
            if (position != 0) {
                container.setPadding(0, -20, 0, 0);
            } else {
                container.setPadding(0, 0, 0, 0);
            }

        }

        private void bindPromo(NotificationListBusinessModel.NotificationBusinessModel notification) {

            // The coupon icon is shown whenever this runs, even when there is no promo code.
            icon.setImageResource(R.drawable.ic_c_coupon);
            icon.setVisibility(View.VISIBLE);
            try {
                // The promo block appears only for a non-null, non-empty code; otherwise it is
                // hidden again.
                if (notification.getPromoCode() != null && !notification.getPromoCode().equalsIgnoreCase("")) {
                    promoLayout.setVisibility(View.VISIBLE);
                    promoTitle.setText(String.format("%s:", context.getString(R.string.promo_code_hint)));
                    promoText.setText(notification.getPromoCode());
                    promoText.setSelected(true);
                    // The null check comes first because comparing a null Integer with 1 would
                    // unbox and throw; only the value 1 shows the expiry label.
                    if (notification.getPromoExpired() != null && notification.getPromoExpired() == 1) {
                        promoExpire.setVisibility(View.VISIBLE);
                    } else {
                        promoExpire.setVisibility(View.GONE);
                    }
                } else {
                    promoLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }

}
