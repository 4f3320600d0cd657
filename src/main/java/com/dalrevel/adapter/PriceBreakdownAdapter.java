/*
 * Shows a list of price lines, either in full or collapsed to a single row. items is never null
 * after construction or setItems, because null is replaced by an empty list, and expanded starts
 * as true. getItemCount and onBindViewHolder work as a pair: when collapsed, the count is 1 and
 * that single row binds the last item. Each row's bind sets the title and amount text, a
 * struck-through old price, colours for promo and discounted lines, bold or normal weight, and the
 * subscribed label.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.models.order.PriceBreakdownItem;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class PriceBreakdownAdapter extends BaseRecyclerAdapter<PriceBreakdownAdapter.PriceViewHolder> {

    private List<PriceBreakdownItem> items;

    private boolean expanded;

    public PriceBreakdownAdapter(List<PriceBreakdownItem> items) {
        // Null becomes an empty list so getItemCount can call size without a null check.
        this.items = items == null ? new ArrayList<>() : items;
        this.expanded = true;
    }


    @Override
    public int getItemCount() {
        // For example, four items give four rows when expanded and one row showing the item at
        // index 3 when collapsed. An empty list still reports one row while collapsed, and
        // onBindViewHolder then leaves that row unbound.
        return expanded ? items.size() : 1;
    }


    // When collapsed, only the last item is shown
    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder viewHolder, int i) {
        if (items == null || items.isEmpty()) {
            return;
        }
        viewHolder.bind(items.get(expanded ? i : items.size() - 1));
    }


    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_price_breakdown, viewGroup, false);
        return new PriceViewHolder(view);
    }

    /**
     * Redraws every row, because the count and which item each row binds both depend on this flag.
     */
    public void setExpanded(boolean expand) {
        this.expanded = expand;
        this.notifyDataSetChanged();
    }

    public void setItems(List<PriceBreakdownItem> items) {
        // Null becomes an empty list, as in the constructor, and all rows are redrawn.
        this.items = items == null ? new ArrayList<>() : items;
        this.notifyDataSetChanged();
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        private final TextView subscribed;

        private final TextView oldPrice;

        private final TextView amount;

        private final ImageView infoIcon;

        private final Context context;

        public PriceViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            title = itemView.findViewById(R.id.tvTitle);
            subscribed = itemView.findViewById(R.id.tvSubscribed);
            oldPrice = itemView.findViewById(R.id.tvOld);
            amount = itemView.findViewById(R.id.tvAmount);
            infoIcon = itemView.findViewById(R.id.ivInfo);
        }


        private void bind(PriceBreakdownItem item) {
            title.setText(item.getTitle());
            if (item.isPromo()) {
                // Promo amounts get a leading "- ", so an amount of "5.00" is shown as "- 5.00".
                amount.setText(String.format("- %s", item.getAmount()));
            } else {
                amount.setText(item.getAmount());
            }

            if (item.getOld() != null) {
                oldPrice.setText(item.getOld());
                oldPrice.setVisibility(View.VISIBLE);
                // The strike-through flag is OR'd into the existing paint flags; it stays on the
                // view afterwards, but the view is hidden for items without an old price.
                oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // This colour is overwritten by the promo block below, which decides the final
                // colours: cash_promo for promo lines, otherwise aqua_marine when an old price
                // exists and colorAccent when it does not.
                amount.setTextColor(ContextCompat.getColor(context, R.color.aqua_marine));
            } else {
                oldPrice.setVisibility(View.GONE);
                amount.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            }
            if (item.isPromo()) {
                title.setTextColor(ContextCompat.getColor(context, R.color.cash_promo));
                amount.setTextColor(ContextCompat.getColor(context, R.color.cash_promo));
            } else {
                title.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                if (item.getOld() != null) {
                    amount.setTextColor(ContextCompat.getColor(context, R.color.aqua_marine));
                } else {
                    amount.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                }
            }
            if (item.showBold()) {
                // Both weights are set explicitly so a recycled row does not keep the bold or
                // normal style of its previous item.
                title.setTypeface(Typeface.create(title.getTypeface(), Typeface.BOLD));
                amount.setTypeface(Typeface.create(amount.getTypeface(), Typeface.BOLD));
                oldPrice.setTypeface(Typeface.create(oldPrice.getTypeface(), Typeface.BOLD));
            } else {
                title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));
                amount.setTypeface(Typeface.create(amount.getTypeface(), Typeface.NORMAL));
                oldPrice.setTypeface(Typeface.create(oldPrice.getTypeface(), Typeface.NORMAL));
            }
            // The info icon is hidden for every item.
            infoIcon.setVisibility(View.GONE);
            // The subscribed label follows the item's showSubscribed flag.
            subscribed.setVisibility(item.showSubscribed() ? View.VISIBLE : View.GONE);
        }
    }
}
