/*
 * Renders offers as rows with a title, a subtitle, a price, an optional original price and an
 * optional discount tag. Prices are prefixed with the currency code from AppConfig and formatted
 * by AppUtils.formatNumber. setOffers swaps the list and rebinds everything, and a row click
 * passes the bound OfferBM to the listener when one is set.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.models.offers.OfferBM;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class OfferAdapter extends BaseRecyclerAdapter<OfferAdapter.OfferViewHolder> {
    private List<OfferBM> offers;
    /**
     * May be null; onOfferClicked checks it first, so rows then ignore clicks.
     */
    private final OnOfferClickListener listener;

    public OfferAdapter(@NonNull List<OfferBM> offers, OnOfferClickListener listener) {
        this.offers = offers;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder viewHolder, int position) {
        final OfferBM offer = offers.get(position);
        viewHolder.bind(offer);
    }


    @Override
    @NonNull
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_offer, parent, false);
        return new OfferViewHolder(view);
    }


    /**
     * Replaces the list reference and refreshes all rows, since getItemCount and binding read the
     * field directly.
     */
    public void setOffers(List<OfferBM> offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return offers.size();
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout container;
        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView priceView;
        private final TextView originalPriceView;
        private final TextView discountTagView;

        OfferViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.clContainer);
            titleView = itemView.findViewById(R.id.tvOfferTitle);
            subtitleView = itemView.findViewById(R.id.tvOfferSubtitle);
            priceView = itemView.findViewById(R.id.tvOfferPrice);
            originalPriceView = itemView.findViewById(R.id.tvOfferDiscount);
            discountTagView = itemView.findViewById(R.id.tvDiscountTag);
        }

        /**
         * The view is not used; only the offer reaches the listener.
         */
        private void onOfferClicked(OfferBM offer, View view) {
            if (listener != null) {
                listener.onOfferSelected(offer);
            }
        }

        public void bind(OfferBM offer) {
            // The lambda captures this row's offer, so rebinding the row with another offer
            // replaces it.
            container.setOnClickListener((view) -> onOfferClicked(offer, view));
            titleView.setText(offer.getTitle());
            subtitleView.setText(offer.getSubtitle());
            priceView.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(offer.getPrice().getTotal())));

            // The original price appears only when present and not equal to the total: a total of
            // 80 with an original of 100 shows both, while an original of 80 or none hides the
            // second view.
            if (offer.getPrice().getOriginal() != null && !offer.getPrice().getTotal().equals(offer.getPrice().getOriginal())) {
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceView.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(offer.getPrice().getOriginal())));
            } else {
                originalPriceView.setVisibility(View.GONE);
            }

            // A null or empty tag hides the view, so a recycled row does not keep an old tag.
            if (offer.getDiscountTag() != null && !offer.getDiscountTag().isEmpty()) {
                discountTagView.setVisibility(View.VISIBLE);
                discountTagView.setText(offer.getDiscountTag());
            } else {
                discountTagView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the OfferBM bound to the clicked row.
     */
    public interface OnOfferClickListener {
        void onOfferSelected(OfferBM offer);
    }
}
