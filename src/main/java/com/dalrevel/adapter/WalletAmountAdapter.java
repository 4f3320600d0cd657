/*
 * Lists preset top-up amounts, formatted as prices, of which at most one is highlighted through
 * its container's selected state. The highlighted row is tracked by index, with -1 meaning none. A
 * tap reports the amount to the optional listener, stores the index and redraws all rows, and
 * clearSelection resets the index to -1.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class WalletAmountAdapter extends BaseRecyclerAdapter<WalletAmountAdapter.WalletAmountViewHolder> {
    private List<Double> amounts;
    /**
     * -1 never equals a row position, so no row is highlighted until the first tap.
     */
    private int selectedIndex = -1;
    private OnAmountSelectedListener listener;

    public WalletAmountAdapter(@NonNull List<Double> amounts, OnAmountSelectedListener listener) {
        this.amounts = amounts;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WalletAmountViewHolder holder, int position) {
        Double amount = amounts.get(position);
        holder.bind(amount, position);
    }

    @NonNull
    @Override
    public WalletAmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_wallet_amount, parent, false);
        return new WalletAmountViewHolder(view);
    }

    public void clearSelection() {
        this.selectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    public void setAmounts(List<Double> amounts) {
        // selectedIndex is left unchanged, so after new amounts arrive the same position stays
        // highlighted if it still exists.
        this.amounts = amounts;
        this.notifyDataSetChanged();
    }

    class WalletAmountViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout container;
        private TextView amountText;

        WalletAmountViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            container = itemView.findViewById(R.id.clContainer);
            amountText = itemView.findViewById(R.id.tvAmount);
        }

        private void onAmountClicked(Double amount, int position, View view) {
            if (listener != null)
                listener.onAmountSelected(amount);
            // A full redraw is used because the previously highlighted row, whose index is not
            // kept anywhere, must also be rebound to lose its highlight.
            selectedIndex = position;
            notifyDataSetChanged();
        }

        public void bind(Double amount, int position) {
            // The click lambda captures the bound amount and position, and these are refreshed on
            // every rebind.
            container.setOnClickListener(view -> onAmountClicked(amount, position, view));
            container.setSelected(selectedIndex == position);
            amountText.setText(AppUtils.formatPrice(amount));
        }
    }

    public interface OnAmountSelectedListener {
        void onAmountSelected(Double amount);
    }

}
