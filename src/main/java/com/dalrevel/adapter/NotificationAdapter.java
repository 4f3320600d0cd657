/*
 * Lists notifications in a RecyclerView and fills in only those of types 20, 18 and 22. Each shows
 * an optional image, title, text, a formatted date and an optional promo code block. The
 * constructor keeps the caller's list as given, while setNotifications copies the new list into a
 * fresh ArrayList and redraws every row. Taps on a filled card go to the OnItemClickListener set
 * through setOnItemClickListener. getItemViewType returns the position, so every row is its own
 * view type and a holder is reused only at the position it was created for.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.date.DateUtils2;
import app.external.image.ImageLoader;
import app.models.notification.NotificationListBusinessModel.NotificationBusinessModel;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends BaseRecyclerAdapter<NotificationAdapter.NotificationViewHolder> {

    private List<NotificationBusinessModel> notifications;
    private OnItemClickListener itemClickListener;

    public NotificationAdapter(List<NotificationBusinessModel> notifications) {
        this.notifications = notifications;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationBusinessModel notification = notifications.get(position);
        holder.bind(position, notification);
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_promotion_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Copying means later changes to the argument do not reach the adapter. notifyDataSetChanged
     * then rebinds all rows against the copy.
     */
    public void setNotifications(List<NotificationBusinessModel> notifications) {
        this.notifications = new ArrayList<>();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets a distinct view type, so RecyclerView inflates a separate row per
        // position instead of sharing holders between positions.
        return position;
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private AppCompatImageView icon;
        private TextView title;
        private TextView detail;
        private TextView promoCodeTitle;
        private RelativeLayout promoCodeLayout;
        private TextView promoCodeText;
        private TextView promoExpired;
        private TextView date;
        private CardView card;

        NotificationViewHolder(View view) {
            super(view);
            context = view.getContext();
            icon = view.findViewById(R.id.ivVehicleIcon);
            title = view.findViewById(R.id.tvVehicleTitle);
            detail = view.findViewById(R.id.tvVehicleDetail);
            promoCodeTitle = view.findViewById(R.id.tvPromoCodeTitle);
            promoCodeLayout = view.findViewById(R.id.rlPromoCodeLayout);
            promoCodeText = view.findViewById(R.id.tvPromoCodeText);
            promoExpired = view.findViewById(R.id.tvExpirePromoCode);
            date = view.findViewById(R.id.tvNotificationDate);
            card = view.findViewById(R.id.cvNotification);
        }
        

        private void bind(int position, NotificationBusinessModel notification) {

            // The promo block is hidden up front, so a row whose type is skipped, or whose binding
            // stops early, does not keep a block from earlier data.
            promoCodeLayout.setVisibility(View.GONE);
            // Any exception thrown while binding is caught and ignored, leaving the row with
            // whatever views were set before it.
            try {
                // Only these notification types are displayed
                if(notification.getNotificationType() == 20 || notification.getNotificationType() == 18 || notification.getNotificationType() == 22) {
                    // A null or empty image URL hides the icon. Otherwise ImageLoader loads the
                    // URL into the icon, with the light grey blue color passed as both fallback
                    // resources.
                    if(notification.getImageURL() != null && notification.getImageURL().length() > 0){
                        // Set Promotion Image
                        if(notification.getImageURL() != null) {
                            ImageLoader.loadImage(context, icon, notification.getImageURL(), R.color.light_grey_blue, R.color.light_grey_blue);
                        }
                        icon.setVisibility(View.VISIBLE);
                    }else {
                        icon.setVisibility(View.GONE);
                    }
                    // Set Promotion Title
                    String name = notification.getNotificationTitle();
                    // bindPromoCode has its own catch, so a failure inside it does not stop the
                    // title, detail, date and click handler below from being set.
                    bindPromoCode(notification);
                    title.setText(name);
                    // Set Promotion Detail
                    detail.setText(notification.getNotificationText());
                    // Set notification date
                    date.setText(DateUtils2.getInstance().formatDate(notification.getNotificationDate(), "MMM dd, yyyy hh:mm aa"));
                    // Set onCardClickListener
                    card.setOnClickListener(view -> onCardClick(position, notification, view));
                }
            }catch (Exception e){
            }
        }

        /**
         * Passes the tapped row's notification to the registered listener. A card gets this
         * handler only after its notification passes the type check in bind.
         */
        private void onCardClick(int position, NotificationBusinessModel notification, View view) {
            itemClickListener.onItemClick(notification);
        }

        private void bindPromoCode(NotificationBusinessModel notification) {
            try {
                // A null or empty promo code hides the block. Otherwise the title becomes the
                // promo code hint string followed by a colon, and the code is shown beside it.
                if (notification.getPromoCode() != null && !notification.getPromoCode().equalsIgnoreCase("")) {
                    promoCodeLayout.setVisibility(View.VISIBLE);
                    promoCodeTitle.setText(String.format("%s:", context.getString(R.string.promo_code_hint)));
                    promoCodeText.setText(notification.getPromoCode());
                    promoCodeText.setSelected(true);
                    // getPromoExpired is a nullable Integer, so null counts as not expired. A
                    // value of 1 shows the expired label and colors title and code with the error
                    // color; any other value colors both jade and hides the label.
                    if (notification.getPromoExpired() != null && notification.getPromoExpired() == 1) {
                        promoExpired.setVisibility(View.VISIBLE);
                        promoCodeText.setTextColor(context.getResources().getColor(R.color.error_text_color));
                        promoCodeTitle.setTextColor(context.getResources().getColor(R.color.error_text_color));
                    }else {
                        promoCodeText.setTextColor(context.getResources().getColor(R.color.jade));
                        promoCodeTitle.setTextColor(context.getResources().getColor(R.color.jade));
                        promoExpired.setVisibility(View.GONE);
                    }
                } else {
                    promoCodeLayout.setVisibility(View.GONE);

                }
            }catch (Exception e){
            }
        }

    }

    /**
     * Callback for card taps, receiving the notification bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(NotificationBusinessModel notification);
    }
}
