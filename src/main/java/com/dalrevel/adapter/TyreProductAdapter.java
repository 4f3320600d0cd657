/*
 * Fills rows for a tyre change, and every row is built from the single TyreBM given to the
 * constructor. That tyre supplies the price, brand with count, model, tyre image and manufacturing
 * country with flag. The adapter also tracks a selected product: the first item by default, or on
 * updateProducts the one matching a search id. The rows themselves show no selection. Tapping a
 * row's change-tyre view calls the listener's onChangeRequested with no arguments.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.models.carwash.products.CWProductBM;
import app.models.tyreChange.TyreBM;
import app.repo.country.AppConfig;

import com.bumptech.glide.Glide;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TyreProductAdapter extends BaseRecyclerAdapter<TyreProductAdapter.TyreProductViewHolder> {

    private List<CWProductBM> products;
    private final TyreChangeListener listener;
    private final TyreBM tyre;

    private String searchId = "";

    /**
     * Not read by bind; it is only exposed through getSelectedProduct and getSelectedProducts.
     * Null until a non-empty list arrives.
     */
    private CWProductBM selectedProduct;

    public TyreProductAdapter(TyreBM tyre, List<CWProductBM> products, TyreChangeListener listener) {
        this.tyre = tyre;
        this.products = products;
        this.listener = listener;

        if (products != null && !products.isEmpty()) {
            this.selectedProduct = products.get(0);
        }
    }

    // Selected item, or an empty product if none is selected
    @NonNull
    public CWProductBM getSelectedProduct() {
        return selectedProduct == null ? new CWProductBM() : selectedProduct;
    }

    @NonNull
    public List<CWProductBM> getSelectedProducts() {
        return selectedProduct == null ? new ArrayList<>() : Collections.singletonList(selectedProduct);
    }

    /**
     * Joins brand and model with " - ", so brand B and model M give "B - M"; returns an empty
     * string when there is no tyre.
     */
    public String getTyreTitle() {
        if (tyre == null) {
            return "";
        }

        return String.format("%s - %s", tyre.getBrand(), tyre.getModel());
    }

    @Override
    public void onBindViewHolder(@NonNull TyreProductViewHolder holder, int position) {
        // Every row gets the same tyre; only the divider flag depends on position, and it is
        // hidden for row 0.
        holder.bind(position == 0, tyre, products.get(position));
    }

    @NonNull
    @Override
    public TyreProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tc_product, parent, false);
        return new TyreProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // updateProducts may store a null list, which counts as empty.
        return products == null ? 0 : products.size();
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * With a search id, the last product whose id matches (ignoring case) becomes selected;
     * otherwise the first product does. A null or empty list leaves the selection as it was, and
     * every call rebinds all rows.
     */
    public void updateProducts(List<CWProductBM> cwProducts) {
        this.products = cwProducts;

        if (products != null && !products.isEmpty()) {
            if (searchId.isEmpty()) {
                this.selectedProduct = products.get(0);
            } else {
                for (CWProductBM product : products) {
                    if (product.getId().equalsIgnoreCase(searchId)) {
                        this.selectedProduct = product;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    public interface TyreChangeListener {
        void onChangeRequested();
    }

    public class TyreProductViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final View divider;

        private final TextView priceView;
        private final TextView brandView;
        private final TextView modelView;
        private final TextView countryView;

        private final TextView changeTyreView;
        private final ImageView tyreImage;
        private final ImageView countryFlag;

        /**
         * 16dp converted to pixels once per holder using the display density, for example 32 px at
         * density 2.0. It is used as the flag width when a flag URL exists.
         */
        private final int flagWidth;

        public TyreProductViewHolder(View view) {
            super(view);
            context = view.getContext();

            divider = view.findViewById(R.id.divider);
            priceView = view.findViewById(R.id.tvPrice);
            brandView = view.findViewById(R.id.tvBrand);
            modelView = view.findViewById(R.id.tvModel);
            countryView = view.findViewById(R.id.tvCountry);
            changeTyreView = view.findViewById(R.id.tvChangeTyre);
            tyreImage = view.findViewById(R.id.ivTyre);
            countryFlag = view.findViewById(R.id.ivCountry);

            flagWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        }

        private void bind(boolean shouldHideDivider, TyreBM tyre, CWProductBM product) {
            // Without a tyre nothing is set, so the views keep whatever they showed before.
            if (tyre == null) {
                return;
            }

            divider.setVisibility(shouldHideDivider ? View.GONE : View.VISIBLE);

            // Price
            priceView.setText(String.format(Locale.ENGLISH, "%s %d", AppConfig.getConfig().getCurrencyCode(), tyre.getTotalPriceValue()));

            // Brand
            brandView.setText(String.format(Locale.ENGLISH, "%s (x%d)", tyre.getBrand(), tyre.getCount()));

            // Model
            modelView.setText(tyre.getModel());

            // Image
            Glide.with(context)
                    .load(tyre.getTyreImageUrl())
                    .into(tyreImage);

            // Country and date
            if (tyre.getManufacturingCountry().getCountry() == null || tyre.getManufacturingCountry().getCountry().isEmpty()) {
                // Without a country name only the manufacturing date is shown; with one, the text
                // starts with four spaces followed by the country and the date.
                countryView.setText(tyre.getManufacturingDate());
            } else {
                countryView.setText(String.format("    %s %s", tyre.getManufacturingCountry().getCountry(), tyre.getManufacturingDate()));
            }

            // Adjust country flag width
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) countryFlag.getLayoutParams();

            if (tyre.getManufacturingCountry().getFlagURL() == null || tyre.getManufacturingCountry().getFlagURL().isEmpty()) {
                // INVISIBLE with width 0 keeps the view in the ConstraintLayout but takes no
                // horizontal space. The width is set in both branches because a recycled holder
                // may carry the width from another binding.
                countryFlag.setVisibility(View.INVISIBLE);

                layoutParams.width = 0;
                countryFlag.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = flagWidth;
                countryFlag.setLayoutParams(layoutParams);

                // Glide loads the flag image from its URL into the view.
                Glide.with(context)
                        .load(tyre.getManufacturingCountry().getFlagURL())
                        .into(countryFlag);

                countryFlag.setVisibility(View.VISIBLE);
            }

            // Change tyre
            changeTyreView.setOnClickListener(this::onChangeTyreClick);
        }

        private void onChangeTyreClick(View view) {
            // The listener receives no row or product, only the request itself.
            listener.onChangeRequested();
        }
    }
}
