/*
 * Lists products with a single selection shown by a checkbox on each row. The first product is
 * preselected, and setProducts can restore an earlier choice by id; clicking a row replaces
 * selectedProduct, rebinds every row so only products equal to it stay checked, then notifies the
 * listener. The getters never return null: with no selection they give an empty CWProductBM, an
 * empty list or an empty name.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.carwash.products.CWProductBM;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ProductSelectAdapter extends BaseRecyclerAdapter<ProductSelectAdapter.ProductViewHolder> {
    private List<CWProductBM> products;
    private final ProductSelectListener listener;

    /**
     * Null only when the list was null or empty at construction and no later setProducts or click
     * has set it.
     */
    private CWProductBM selectedProduct = null;
    /**
     * Set by setSelectedId and consulted only by setProducts; it does not change the current
     * selection by itself.
     */
    private String selectedId = "";

    public ProductSelectAdapter(List<CWProductBM> products, ProductSelectListener listener) {
        this.products = products;
        this.listener = listener;

        if (products!=null&&!products.isEmpty())
            selectedProduct = products.get(0);
    }

    @NonNull
    public CWProductBM getSelectedProduct() {
        if (selectedProduct==null)
            return new CWProductBM();

        return selectedProduct;
    }

    @NonNull
    public List<CWProductBM> getSelectedProducts() {
        if (selectedProduct==null)
            return new ArrayList<>();

        // Wraps the single selection in an immutable one-element list.
        return Collections.singletonList(selectedProduct);
    }

    public String getSelectedProductName() {
        if (getSelectedProducts().isEmpty())
            return "";

        return getSelectedProducts().get(0).getName();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached while the list is
        // null.
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder viewHolder, int position) {
        // Only the first row hides its divider.
        final boolean isFirst = position == 0;

        final CWProductBM product = products.get(position);
        viewHolder.bind(isFirst, product);
    }

    @Override
    @NonNull
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_oc_product, parent, false);
        return new ProductViewHolder(view);
    }

    public void setProducts(List<CWProductBM> products) {
        this.products = products;

        // A null or empty list keeps the previous selection. With no saved id the first product is
        // chosen; otherwise ids are matched ignoring case, so "ab12" selects a product with id
        // "AB12", the last match wins, and no match leaves the previous selection, which may
        // belong to the old list.
        if (products!=null&&!products.isEmpty()) {
            if (selectedId.isEmpty()) {
                selectedProduct = products.get(0);
            } else {
                for (CWProductBM product : products) {
                    if (product.getId().equalsIgnoreCase(selectedId)) {
                        selectedProduct = product;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Takes effect only on the next setProducts call.
     */
    public void setSelectedId(String id) {
        this.selectedId = id;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final View dividerView;
        private final ImageView infoIcon;
        private final TextView titleView;
        private final TextView priceView;
        private final TextView descriptionView;
        private final TextView recommendedView;
        private final CheckBox selectionCheckBox;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.rootView=itemView;
            dividerView = itemView.findViewById(R.id.divider);
            infoIcon = itemView.findViewById(R.id.ivInfo);
            titleView = itemView.findViewById(R.id.tvTitle);
            priceView = itemView.findViewById(R.id.tvPrice);
            descriptionView = itemView.findViewById(R.id.tvDescription);
            recommendedView = itemView.findViewById(R.id.tvRecommended);
            selectionCheckBox = itemView.findViewById(R.id.cbSelection);
        }

        private void bind(boolean isFirst, CWProductBM product) {
            dividerView.setVisibility(isFirst ? View.GONE : View.VISIBLE);

            // Estimated prices show a range such as "30 - 45" in English digits, and %d needs
            // integral values. Exact prices show only the max value, formatted by AppUtils.
            String priceText = product.getPrice().getEstimated() ?
                    String.format(Locale.ENGLISH, "%d - %d", product.getPrice().getMinPrice().getValue(), product.getPrice().getMaxPrice().getValue()) :
                    AppUtils.formatNumber(Double.valueOf(product.getPrice().getMaxPrice().getValue().intValue()));

            titleView.setText(product.getName());
            // The currency code is prefixed, so an estimated price reads like "<code> 30 - 45".
            priceView.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), priceText));
            descriptionView.setText(product.getDistance());
            // The checked state comes from equals against selectedProduct and is recomputed on
            // every bind.
            selectionCheckBox.setChecked(product.equals(selectedProduct));
            recommendedView.setVisibility(product.getRecommended() ? View.VISIBLE : View.GONE);

            rootView.setOnClickListener(view -> onItemClicked(product, view));
            infoIcon.setOnClickListener(view -> onInfoClicked(product, view));
        }

        /**
         * The selection is stored and all rows rebound before the listener runs, so a listener
         * calling getSelectedProduct sees the new product.
         */
        private void onItemClicked(CWProductBM product, View view) {
            selectedProduct = product;
            notifyDataSetChanged();
            if (listener == null)
                return;

            listener.onProductSelected(product);
        }

        /**
         * Info taps only report the product; they do not change the selection.
         */
        private void onInfoClicked(CWProductBM product, View view) {
            if (listener == null)
                return;

            listener.onProductInfoClicked(product);
        }
    }

    public interface ProductSelectListener {
        void onProductSelected(CWProductBM product);

        void onProductInfoClicked(CWProductBM product);
    }
}
