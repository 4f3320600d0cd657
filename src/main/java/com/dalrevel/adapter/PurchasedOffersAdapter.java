/*
 * Lists offers the customer has bought, showing each deal's subtitle and how many days it stays
 * valid, and reports a tapped offer to the listener given at construction. Binding computes
 * remaining days from the offer's expiry and the current time and picks a singular or plural word
 * for the count.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.date.DateUtils2;
import app.models.offers.PuchasedOfferBM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.Date;
import java.util.List;

public class PurchasedOffersAdapter extends BaseRecyclerAdapter<PurchasedOffersAdapter.PurchasedOfferViewHolder> {
    private List<PuchasedOfferBM> offers;
    private final OnOfferSelectedListener listener;

    public PurchasedOffersAdapter(List<PuchasedOfferBM> offers, OnOfferSelectedListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasedOffersAdapter.PurchasedOfferViewHolder holder, int position) {
        holder.bind(offers.get(position));
    }

    @NonNull
    @Override
    public PurchasedOffersAdapter.PurchasedOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_checkout, parent, false);
        return new PurchasedOffersAdapter.PurchasedOfferViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class PurchasedOfferViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        ConstraintLayout offerLayout;
        TextView titleText, expiryText;

        public PurchasedOfferViewHolder(View view) {
            super(view);
            context = itemView.getContext();
            offerLayout = view.findViewById(R.id.clOffer);
            titleText = view.findViewById(R.id.tvMyOffersTitle);
            expiryText = view.findViewById(R.id.tvMyOffersExpiry);
        }

        private void bind(PuchasedOfferBM item) {
            titleText.setText(item.getDeal().getSubtitle());

            if(item.getExpiry() != null) {
                // Expiry is multiplied by 1000, treating it as seconds and converting to
                // milliseconds to match Date.getTime; one is added to the result, so a daysBetween
                // value of 0 is shown as 1 day.
                long daysDiff = DateUtils2.getInstance().daysBetween(
                        item.getExpiry() * 1000L,
                        new Date().getTime()
                ) + 1L;

                // The count and day word fill the valid_for_days format; only counts above 1 take
                // the plural, so 1 and anything lower use the singular.
                expiryText.setText(
                        String.format(
                                context.getString(R.string.valid_for_days),
                                (int)daysDiff,
                                (int)daysDiff > 1 ? context.getString(R.string.days) :
                                        context.getString(R.string.day)));
            } else {
                // Clearing the text keeps a recycled row from showing an earlier offer's days.
                expiryText.setText("");
            }

            offerLayout.setOnClickListener(v -> onOfferClicked(item, v));
        }

        private void onOfferClicked(PuchasedOfferBM item, View view){
            // Taps are ignored when no listener was supplied.
            if(listener != null){
                listener.onOfferSelected(item);
            }
        }

    }

    public interface OnOfferSelectedListener {
        void onOfferSelected(PuchasedOfferBM offer);
    }

}
