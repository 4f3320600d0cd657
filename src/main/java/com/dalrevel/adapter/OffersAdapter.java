/*
 * Shows purchased offers as one flat list that mixes section headers with offer rows, each kind
 * inflated from its own layout. getItemViewType maps header items to type 1 and all other items to
 * type 2, and onCreateViewHolder picks the holder from that type. onBindViewHolder then dispatches
 * on the holder's class, so each bind gets only the kind of item it casts to. Offer rows show the
 * title, subtitle and price, plus an original price and a discount tag when present, and the days
 * left until expiry. Tapping an offer row passes its offer to the click listener, if one is set.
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
import app.models.offers.HeaderPurchasedOffer;
import app.models.offers.OfferBM;
import app.models.offers.PuchasedOfferBM;
import app.models.offers.PurchasedOfferListItem;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.Date;
import java.util.List;

public class OffersAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {


    /**
     * Headers and offers share this one list; isHeader on each item decides its row kind.
     */
    private List<PurchasedOfferListItem> offers;

    private OnOfferClickListener listener;

    public OffersAdapter(@NonNull List<PurchasedOfferListItem> offers, OnOfferClickListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    /**
     * Replaces the list reference and rebinds all rows, headers included.
     */
    public void setOffers(List<PurchasedOfferListItem> offers) {

        this.offers = offers;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {

        return offers.size();

    }

    @Override
    public int getItemViewType(int position) {

        // Type 1 is a header row and type 2 a purchased offer row; onCreateViewHolder branches on
        // these same two values.
        if (offers.get(position).isHeader()) {

            return 1;

        }

        return 2;

    }

    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatching on the holder class keeps each bind's cast matched to the row type assigned
        // in getItemViewType.
        if (holder instanceof HeaderViewHolder) {

            ((HeaderViewHolder) holder).bind(offers.get(position));

        } else if (holder instanceof PurchasedOfferViewHolder) {

            ((PurchasedOfferViewHolder) holder).bind(offers.get(position));

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                            .list_item_offer_header, parent,
                    false);

            return new HeaderViewHolder(view);

        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_offer, parent,
                false);

        return new PurchasedOfferViewHolder(view);

    }

    class PurchasedOfferViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private ConstraintLayout container;
        private TextView titleView;
        private TextView subtitleView;
        private TextView priceView;
        private TextView discountView;
        private TextView discountTagView;

        private View dividerView;
        private TextView expiryView;

        PurchasedOfferViewHolder(View itemView) {
            super(itemView);

            this.context = itemView.getContext();

            container = itemView.findViewById(R.id.clContainer);
            titleView = itemView.findViewById(R.id.tvOfferTitle);
            subtitleView = itemView.findViewById(R.id.tvOfferSubtitle);
            priceView = itemView.findViewById(R.id.tvOfferPrice);
            discountView = itemView.findViewById(R.id.tvOfferDiscount);
            discountTagView = itemView.findViewById(R.id.tvDiscountTag);
            dividerView = itemView.findViewById(R.id.vDividerExpiry);
            expiryView = itemView.findViewById(R.id.tvOfferExpiry);

        }

        private void onOfferClicked(PuchasedOfferBM offer, View view) {
            // The listener is optional; taps are ignored when it is null.
            if (listener != null) listener.onOfferClick(offer);

        }

        public void bind(PurchasedOfferListItem offer) {

            // This holder only receives items whose isHeader returned false, and they are cast to
            // the purchased offer model.
            PuchasedOfferBM purchasedOfferBM = (PuchasedOfferBM) offer;

            OfferBM deal = purchasedOfferBM.getDeal();

            container.setOnClickListener(view -> onOfferClicked(purchasedOfferBM, view));

            titleView.setText(deal.getTitle());

            subtitleView.setText(deal.getSubtitle());

            // Price text is the configured currency code, a space, then the formatted total.
            priceView.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
                    AppUtils.formatNumber(deal.getPrice()
                            .getTotal())));

            // The original price appears only when it is present and not equal to the total: a
            // total of 80 against an original of 100 shows it, while equal values hide it.
            if (deal.getPrice().getOriginal() != null && !deal.getPrice().getTotal().equals
                    (deal.getPrice().getOriginal())) {

                discountView.setVisibility(View.VISIBLE);
                discountView.setText(String.format("%s %s", AppConfig
                                .getConfig().getCurrencyCode(),
                        AppUtils.formatNumber(deal.getPrice().getOriginal())));

            }else{
                discountView.setVisibility(View.GONE);
            }

            // Both a null tag and an empty tag hide the tag view.
            if (deal.getDiscountTag() != null && !deal.getDiscountTag().isEmpty()) {

                discountTagView.setVisibility(View.VISIBLE);
                discountTagView.setText(deal.getDiscountTag());

            }else{
                discountTagView.setVisibility(View.GONE);
            }


            // Expiry is stored in seconds and multiplied by 1000 to get milliseconds before the
            // days are counted.
            if (!purchasedOfferBM.isExpired()) {

                long expiryMills = purchasedOfferBM.getExpiry() * 1000L;

                // One is added to the DateUtils2 day count, so a result of 0 reads as one day. The
                // singular word is used whenever the count is 1 or less.
                long days = DateUtils2.getInstance().daysBetween(expiryMills, new Date().getTime
                        ()) + 1;

                expiryView.setText(String.format(context.getString(R.string
                        .deals_expires_in_days), (int) days, (int) days > 1?
                        context.getString(R.string.days):context.getString(R.string.day)));

                dividerView.setVisibility(View.VISIBLE);
                expiryView.setVisibility(View.VISIBLE);

            }else{
                // INVISIBLE keeps the divider's space in the layout, while GONE removes the expiry
                // text entirely.
                dividerView.setVisibility(View.INVISIBLE);
                expiryView.setVisibility(View.GONE);
            }

        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;


        HeaderViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            titleView = itemView.findViewById(R.id.tvHeaderTitle);

        }

        public void bind(PurchasedOfferListItem header) {

            // Header items are cast to HeaderPurchasedOffer, whose name becomes the section title.
            HeaderPurchasedOffer headerPurchasedOffer = (HeaderPurchasedOffer) header;

            titleView.setText(headerPurchasedOffer.getName());
        }

    }

    /**
     * Callback for offer row taps, receiving the tapped purchased offer.
     */
    public interface OnOfferClickListener {
        void onOfferClick(PuchasedOfferBM offer);
    }


}
