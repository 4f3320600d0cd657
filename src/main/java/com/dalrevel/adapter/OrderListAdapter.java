/*
 * Lists orders as rows that show an icon, time, title, service name and a colored status, and
 * passes a tapped order to an OrderSelectListener. Each holder binds one OrdersItem from the
 * adapter's list. setOrders swaps the list and rebinds every row. The listener may be null, and
 * taps are then ignored.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.models.order.OrdersItem;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListAdapter.OrderViewHolder> {

    /**
     * Held by reference, not copied. Changes the caller makes to this list reach the rows only
     * after the adapter is notified, for example through setOrders.
     */
    private List<OrdersItem> orders;
    private OrderSelectListener orderClickListener;

    public OrderListAdapter(@NonNull List<OrdersItem> orders, OrderSelectListener orderClickListener) {
        this.orders = orders;
        this.orderClickListener = orderClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    @NonNull
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_order, parent, false);
        return new OrderViewHolder(view);
    }

    public void setOrders(List<OrdersItem> orders) {
        // Takes the caller's list by reference and rebinds every row.
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        private ConstraintLayout container;
        private ImageView icon;
        private TextView time, title, service, status;

        OrderViewHolder(View view) {
            super(view);
            this.context = view.getContext();

            container = view.findViewById(R.id.clContainer);
            icon = view.findViewById(R.id.ivIcon);
            time = view.findViewById(R.id.tvTime);
            title = view.findViewById(R.id.tvTitle);
            service = view.findViewById(R.id.tvService);
            status = view.findViewById(R.id.tvStatus);
        }

        public void bind(OrdersItem item) {
            // Reattached on each bind so that a recycled row reports the order it now shows.
            container.setOnClickListener(v -> onContainerClick(item, v));

            icon.setImageResource(item.getIconResource());
            // Passes true to getTime, whereas the active-order rows in OrdersAdapter pass false
            // for the same field.
            time.setText(item.getTime(true));
            title.setText(item.getTitle());

            // A resource id of 0 means the order has no service title. The text is then cleared so
            // that a recycled row does not keep the previous order's service.
            if (item.getServiceTitleResource() != 0) {
                service.setText(item.getServiceTitleResource());
            } else {
                service.setText("");
            }

            status.setText(item.getOrderStatus(context));

            // Only the four listed tag types set a color. Any other value leaves the text color as
            // last set on this view, which may come from an earlier order.
            switch (item.getTagType()) {
                case RED:
                    status.setTextColor(ContextCompat.getColor(context, R.color.tomato));
                    break;

                case GREEN:
                    status.setTextColor(ContextCompat.getColor(context, R.color.jade));
                    break;

                case GRAY:
                    status.setTextColor(ContextCompat.getColor(context, R.color.gray_4));
                    break;

                case AQUA:
                    status.setTextColor(ContextCompat.getColor(context, R.color.aqua_marine));
                    break;
            }
        }

        ////////////////////////////
        /// User Actions - Start
        ////////////////////////////
        private void onContainerClick(OrdersItem item, View container) {
            // The listener is null when the adapter was built without one, and taps then do
            // nothing.
            if (orderClickListener != null) orderClickListener.onOrderClick(item);
        }
        ////////////////////////////
        /// User Actions - End
        ////////////////////////////

    }

    //////////////////////////////////////////////
    /// Listeners: Start
    //////////////////////////////////////////////
    public interface OrderSelectListener {
        void onOrderClick(OrdersItem item);
    }
    //////////////////////////////////////////////
    /// Listeners: End
    //////////////////////////////////////////////
}
