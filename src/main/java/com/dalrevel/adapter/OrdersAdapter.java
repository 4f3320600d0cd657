/*
 * Feeds one list that mixes active orders, an offer card and header cards such as reminders and
 * referrals, choosing a layout and holder for each item's type. getItemViewType maps each item's
 * type to a number, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches to the holder's bind according to its class. Row taps go to an OrderClickListener.
 * The offer's close icon and a header's not-now button go to a CloseClickListener. Either listener
 * may be null, and its taps are then ignored. The list is final and has no setter, so updates must
 * change it in place and then notify the adapter.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.order.OrdersItem;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class OrdersAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and read at each call, so positions follow the caller's edits once the
     * adapter is notified.
     */
    private final List<OrdersItem> orders;

    // Supplies the configurable offer-of-the-day title
    private final AppSettings titleSource;

    private final OrderClickListener orderClickListener;
    private final CloseClickListener closeClickListener;

    public OrdersAdapter(@NonNull List<OrdersItem> orders, AppSettings titleSource,
                         OrderClickListener orderClickListener, CloseClickListener closeClickListener) {
        this.orders = orders;
        this.titleSource = titleSource;

        this.orderClickListener = orderClickListener;
        this.closeClickListener = closeClickListener;
    }

    //////////////////////////////////////////////
    /// Recycler Adapter: Start
    //////////////////////////////////////////////
    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These numbers must agree with onCreateViewHolder: 2 for ORDER, 3 for OFFER, and 1 for
        // every other type, which gets the header layout.
        switch (orders.get(position).getType()) {
            case ORDER:
                return 2;
            case OFFER:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class was chosen in onCreateViewHolder from the view type, so checking the
        // class picks the bind that matches the item.
        if (holder instanceof ActiveOrderViewHolder) {
            ((ActiveOrderViewHolder) holder).bind(orders.get(position));
        } else if (holder instanceof OfferViewHolder) {
            ((OfferViewHolder) holder).bind(orders.get(position));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(orders.get(position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 2 or 3, including 1, falls through to the header layout at the
        // end.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_active_order, parent, false);

            return new ActiveOrderViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_order_offer, parent, false);

            return new OfferViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_order_header, parent, false);

        return new HeaderViewHolder(view);
    }

    //////////////////////////////////////////////
    /// Recycler Adapter: End
    //////////////////////////////////////////////

    class OfferViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        private final ConstraintLayout container;
        private final ImageView closeIcon;
        private final TextView title, subtitle;

        OfferViewHolder(View view) {
            super(view);

            this.context = view.getContext();
            this.container = view.findViewById(R.id.clContainer);
            this.closeIcon = view.findViewById(R.id.ivClose);
            this.title = view.findViewById(R.id.tvTitle);
            this.subtitle = view.findViewById(R.id.tvSubtitle);
        }

        public void bind(OrdersItem item) {
            container.setOnClickListener(v -> onContainerClick(item, v));
            closeIcon.setOnClickListener(v -> onCloseClick(item, v));

            // An empty configured title falls back to the offer_of_the_day string. Otherwise the
            // configured text is shown as is. The getter is called twice, once for the test and
            // once for the value.
            String titleStr = titleSource.getOfferOfTheDayTitle().equals("") ? context.getString(R.string.offer_of_the_day) : titleSource.getOfferOfTheDayTitle();
            title.setText(titleStr);
            // The offer card uses the item's status text as its subtitle.
            subtitle.setText(item.getStatus());
        }

        ////////////////////////////
        /// User Actions - Start
        ////////////////////////////
        private void onContainerClick(OrdersItem item, View container) {
            if (orderClickListener != null) orderClickListener.onOrderClick(item);
        }

        private void onCloseClick(OrdersItem item, View container) {
            if (closeClickListener != null) {
                closeClickListener.onCloseClick(item);
            }
        }
        ////////////////////////////
        /// User Actions - End
        ////////////////////////////
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout container;
        private final ImageView icon;
        private final TextView title, notNowButton;

        HeaderViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.clContainer);
            this.icon = view.findViewById(R.id.ivIcon);
            this.title = view.findViewById(R.id.tvTitle);
            this.notNowButton = view.findViewById(R.id.tvNotNow);
        }

        public void bind(OrdersItem item) {
            // Both handlers are reattached on each bind so that a recycled header reports its
            // current item. The not-now button is reported as a close.
            container.setOnClickListener(v -> onContainerClick(item, v));
            notNowButton.setOnClickListener(v -> onCloseClick(item, v));

            // Starts at 0, so types other than REMINDER and REFERRAL pass resource 0 to the icon
            // and set no image.
            int iconResource = 0;
            switch (item.getType()) {
                case REMINDER:
                    iconResource = R.drawable.ic_notification_2;
                    break;

                case REFERRAL:
                    iconResource = R.drawable.ic_gift;
                    break;
            }
            this.icon.setImageResource(iconResource);
            this.title.setText(item.getTitle());
        }

        ////////////////////////////
        /// User Actions - Start
        ////////////////////////////
        private void onContainerClick(OrdersItem item, View container) {
            if (orderClickListener != null) orderClickListener.onOrderClick(item);
        }

        private void onCloseClick(OrdersItem item, View container) {
            if (closeClickListener != null) closeClickListener.onCloseClick(item);
        }
        ////////////////////////////
        /// User Actions - End
        ////////////////////////////
    }

    /**
     * Binds an ORDER item as icon, time, title and status. A tap anywhere on the row reports the
     * order.
     */
    class ActiveOrderViewHolder extends RecyclerView.ViewHolder {
        private final Context context;

        private final ConstraintLayout container;
        private final ImageView icon;
        private final TextView time, title, status;

        ActiveOrderViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.container = view.findViewById(R.id.clContainer);
            this.icon = view.findViewById(R.id.ivIcon);
            this.time = view.findViewById(R.id.tvTime);
            this.title = view.findViewById(R.id.tvTitle);
            this.status = view.findViewById(R.id.tvStatus);
        }

        public void bind(OrdersItem item) {
            container.setOnClickListener(v -> onContainerClick(item, v));

            icon.setImageResource(item.getIconResource());
            // Passes false to getTime, unlike OrderListAdapter, which passes true for the same
            // field.
            time.setText(item.getTime(false));
            title.setText(item.getTitle());
            // The status text is resolved with the context taken from the inflated view in the
            // constructor.
            status.setText(item.getOrderStatus(this.context));
        }

        ////////////////////////////
        /// User Actions - Start
        ////////////////////////////
        private void onContainerClick(OrdersItem item, View container) {
            if (orderClickListener != null) orderClickListener.onOrderClick(item);
        }
        ////////////////////////////
        /// User Actions - End
        ////////////////////////////

    }

    //////////////////////////////////////////////
    /// Listeners: Start
    //////////////////////////////////////////////
    public interface OrderClickListener {
        void onOrderClick(OrdersItem item);
    }

    /**
     * Receives dismissals from both the offer card's close icon and a header's not-now button.
     */
    public interface CloseClickListener {
        void onCloseClick(OrdersItem item);
    }
    //////////////////////////////////////////////
    /// Listeners: End
    //////////////////////////////////////////////

}
