/*
 * Lists loyalty point transactions, one row each. Every row shows an icon and title chosen from
 * the transaction's source, its creation time, and a signed points amount colored by whether
 * points were credited or debited. setTransactions replaces the whole backing list and then
 * refreshes every row. The holder turns the raw type and source values into TransactionType and
 * SourceType enums. When either lookup returns null, it leaves the matching views untouched.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.date.DateUtils2;
import app.models.loyalty.LoyaltyTransactionBM;
import app.models.loyalty.SourceType;
import app.models.service.Service;
import app.models.wallet.TransactionType;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class LoyaltyAdapter extends BaseRecyclerAdapter<LoyaltyAdapter.LoyaltyViewHolder> {

    private List<LoyaltyTransactionBM> loyaltyTransactions;

    public LoyaltyAdapter(@NonNull List<LoyaltyTransactionBM> loyaltyTransactions) {
        this.loyaltyTransactions = loyaltyTransactions;
    }

    @Override

    public void onBindViewHolder(@NonNull LoyaltyViewHolder holder, int position) {
        LoyaltyTransactionBM loyaltyTransaction = loyaltyTransactions.get(position);
        holder.bind(loyaltyTransaction);
    }

    @NonNull
    @Override
    public LoyaltyAdapter.LoyaltyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_loyalty_transaction, parent, false);

        return new LoyaltyAdapter.LoyaltyViewHolder(view);
    }




    /**
     * Swaps the list reference instead of copying into it, then rebinds everything, so the
     * caller's list becomes the adapter's backing data.
     */
    public void setTransactions(List<LoyaltyTransactionBM> transactions) {

        this.loyaltyTransactions = transactions;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return loyaltyTransactions.size();
    }

    static class LoyaltyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept from the item view so bind can resolve strings, colors and drawables.
         */
        private final Context context;

        private final ImageView icon;
        private final TextView title;
        private final TextView dateTime;
        private final TextView amount;

        LoyaltyViewHolder(View itemView) {
        super(itemView);

            context = itemView.getContext();

            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTransactionTitle);
            dateTime = itemView.findViewById(R.id.tvTransactionDateTime);
            amount = itemView.findViewById(R.id.tvTransactionAmount);

        }

        public void bind(LoyaltyTransactionBM transaction) {

            // Resolved up front; a null result leaves the sign empty and the amount color
            // unchanged below.
            TransactionType type = TransactionType.getTransactionType(transaction.getType());

            SourceType sourceType = SourceType.getType(transaction.getSource());

            // Without a known source, the icon and title keep whatever the layout or a previous
            // bind left in them.
            if (sourceType != null) {

                switch (sourceType) {
                    // Redemptions, add-ons and expiries use their own loyalty strings, while
                    // service sources reuse the title of the matching Service constant.
                    case REWARDS:
                        icon.setImageResource(R.drawable.ic_redeem_points);
                        title.setText(context.getString(R.string.loyalty_redeemed_points));
                        break;
                    case FUEL:
                        icon.setImageResource(R.drawable.ic_wallet_fuel);
                        title.setText(context.getString(Service.FUEL.getTitleResId()));
                        break;
                    case CAR_WASH:
                        icon.setImageResource(R.drawable.ic_wallet_car_wash);
                        title.setText(context.getString(Service.CAR_WASH.getTitleResId()));
                        break;
                    case OIL_CHANGE:
                        icon.setImageResource(R.drawable.ic_wallet_oil_change);
                        title.setText(context.getString(Service.OIL_CHANGE.getTitleResId()));
                        break;
                    case BATTERY_SERVICE:
                        icon.setImageResource(R.drawable.ic_wallet_battery_service);
                        title.setText(context.getString(Service.BATTERY_CHANGE.getTitleResId()));
                        break;

                    case TYRE_CHANGE:
                        icon.setImageResource(R.drawable.ic_wallet_battery_service);
                        title.setText(context.getString(Service.TYRE_CHANGE.getTitleResId()));
                        break;

                    case VAS:
                        icon.setImageResource(R.drawable.ic_add_ons);
                        title.setText(context.getString(R.string.loyalty_add_ons));
                        break;
                    case TXN_EXPIRY:
                        icon.setImageResource(R.drawable.ic_expired);
                        title.setText(context.getString(R.string.loyalty_expired_points));
                        break;
                }

            }

            // createdAt is treated as epoch seconds and narrowed to int before formatting, giving
            // a short weekday, day, short month and 12-hour time with an AM/PM marker.
            dateTime.setText(DateUtils2.getInstance().formatEpochSeconds(transaction
                    .getCreatedAt
                            ().intValue(), "EEE dd MMM, hh:mm aa"));



            // Empty by default, so a transaction whose type is neither credit nor debit shows the
            // points text after a lone leading space.
            String sign = "";

            if (type != null) {
                switch (type) {
                    case CREDIT:
                        sign = "+";
                        amount.setTextColor(context.getResources().getColor(R.color.gold_point_text));
                        break;
                    case DEBIT:
                        sign = "-";
                        amount.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        break;
                }

            }

            // When points is null the amount text is not set, so it keeps its previous content.
            if (transaction.getPoints() != null) {

                // The sign and the filled available-points string are joined by a space: a CREDIT
                // of 50 points renders as "+ " followed by that string built from 50.
                amount.setText(String.format("%s %s", sign, context.getString(R.string
                        .loyalty_side_menu_available_points, transaction.getPoints())));
            }


        }
    }
}
