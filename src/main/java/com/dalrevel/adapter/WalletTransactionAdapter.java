/*
 * Renders wallet history rows by mapping each transaction's raw type and description to enum
 * values, which pick the icon, the title and the colored sign of the amount. The type is resolved
 * first because the description lookup takes it as a second input. Each bind resets the icon,
 * title and amount color before filling them, since a recycled holder still carries the previous
 * row's look. Taps on a row's container go to the optional listener.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.date.DateUtils2;
import app.models.service.Service;
import app.models.wallet.TransactionDescription;
import app.models.wallet.TransactionType;
import app.models.wallet.WalletTransactionBM;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class WalletTransactionAdapter extends BaseRecyclerAdapter<WalletTransactionAdapter.WalletTransactionViewHolder> {

    private List<WalletTransactionBM> transactions;
    private OnTransactionClickListener listener;

    /**
     * The list is kept as passed in, and the adapter has no setter, so refreshing rows means
     * changing this list and notifying the adapter.
     */
    public WalletTransactionAdapter(@NonNull List<WalletTransactionBM> transactions, OnTransactionClickListener listener) {
        this.transactions = transactions;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WalletTransactionViewHolder holder, int position) {
        WalletTransactionBM transaction = transactions.get(position);
        holder.bind(transaction);
    }

    @NonNull
    @Override
    public WalletTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_wallet_transaction, parent, false);
        return new WalletTransactionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    class WalletTransactionViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ConstraintLayout container;
        private ImageView icon;
        private TextView title, dateTime, amount;
        /**
         * Captured from the layout once per holder, before any bind changes the color, so rows
         * that are neither credit nor debit can go back to the layout's own color.
         */
        private ColorStateList defaultAmountColor;

        WalletTransactionViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            container = itemView.findViewById(R.id.clContainer);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvWalletTitle);
            dateTime = itemView.findViewById(R.id.tvTransactionDateTime);
            amount = itemView.findViewById(R.id.tvTransactionAmount);
            defaultAmountColor = amount.getTextColors();
        }

        /**
         * With no listener set, taps do nothing.
         */
        private void onItemClicked(WalletTransactionBM walletTransaction, View view) {
            if (listener != null)
                listener.onTransactionClicked(walletTransaction);
        }

        public void bind(WalletTransactionBM walletTransaction) {
            // The lambda holds the transaction from the last bind, so a tap reports the model this
            // row currently shows.
            container.setOnClickListener(view -> onItemClicked(walletTransaction, view));
            // Both lookups take raw values from the model, and each result is checked for null
            // below before it is used.
            TransactionType transactionType = TransactionType.getTransactionType(walletTransaction.getType());
            TransactionDescription transactionDescription = TransactionDescription.getTransactionDescription(walletTransaction.getDescription(), transactionType);
            // A null description leaves both the icon and the title cleared.
            icon.setImageDrawable(null);
            title.setText("");
            if (transactionDescription != null) {
                // Description values without a case here keep the empty title and the cleared
                // icon, just as null does.
                switch (transactionDescription) {
                    case TOPUP: {
                        icon.setImageResource(R.drawable.ic_wallet_top_up);
                        title.setText(context.getString(R.string.top_up));
                        break;
                    }
                    // Refund shares the top-up icon and differs only in its title.
                    case REFUND: {
                        icon.setImageResource(R.drawable.ic_wallet_top_up);
                        title.setText(context.getString(R.string.refund));
                        break;
                    }
                    // Service rows take their titles from the Service enum's title resources
                    // rather than from wallet strings.
                    case FUEL: {
                        icon.setImageResource(R.drawable.ic_wallet_fuel);
                        title.setText(context.getString(Service.FUEL.getTitleResId()));
                        break;
                    }
                    case CAR_WASH: {
                        icon.setImageResource(R.drawable.ic_wallet_car_wash);
                        title.setText(context.getString(Service.CAR_WASH.getTitleResId()));
                        break;
                    }
                    case OIL_CHANGE: {
                        icon.setImageResource(R.drawable.ic_wallet_oil_change);
                        title.setText(context.getString(Service.OIL_CHANGE.getTitleResId()));
                        break;
                    }
                    case BATTERY_SERVICE: {
                        icon.setImageResource(R.drawable.ic_wallet_battery_service);
                        title.setText(context.getString(Service.BATTERY_CHANGE.getTitleResId()));
                        break;
                    }
                    case TYRE_CHANGE: {
                        icon.setImageResource(R.drawable.ic_wallet_battery_service);
                        title.setText(context.getString(Service.TYRE_CHANGE.getTitleResId()));
                        break;
                    }

                }
            }
            // createdAt is read as epoch seconds and shown as an abbreviated weekday, a two-digit
            // day, an abbreviated month, and 12-hour time with an AM/PM marker.
            dateTime.setText(DateUtils2.getInstance().formatEpochSeconds(walletTransaction.getCreatedAt(), "EEE dd MMM, hh:mm aa"));
            String amountPrefix = "";
            // When the type is null or neither credit nor debit, the prefix stays empty and the
            // text color stays the default.
            amount.setTextColor(defaultAmountColor);
            if (transactionType != null) {
                switch (transactionType) {
                    case CREDIT: {
                        // Credit amounts get the top-up color and a plus sign; debit amounts get
                        // the accent color and a minus sign.
                        amount.setTextColor(context.getResources().getColor(R.color.wallet_topup_color));
                        amountPrefix = "+";
                        break;
                    }
                    case DEBIT: {
                        amount.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        amountPrefix = "-";
                        break;
                    }
                }
            }
            // The text joins the sign, the configured currency code, one space and the formatted
            // number, so a credit reads as "+" attached to the code, then the number; a row with
            // no matching type shows the code with no sign.
            amount.setText(String.format("%s%s %s", amountPrefix, AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(walletTransaction.getAmount())));
        }
    }

    public interface OnTransactionClickListener {
        void onTransactionClicked(WalletTransactionBM walletTransaction);
    }

}
