/*
 * Shows products as a single-choice list with a checkbox, price, description and an info icon, and
 * tracks the one selected product in the adapter. Each holder compares its product with that
 * shared selection when bound. A row click stores the row's product as the selection, rebinds
 * every row and notifies the listener. The info icon only passes the product to
 * onProductInfoClick. The first product is selected by default unless updateProducts finds one
 * matching the id given to setSearchId. Products with one specific code show their own description
 * and no info icon.
 */
package com.dalrevel.adapter;

import android.content.Context;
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

public class OcProductAdapter extends BaseRecyclerAdapter<OcProductAdapter.OcProductViewHolder> {

    private final ProductActionListener listener;
    private List<CWProductBM> products;

    /**
     * Null means no selection; bind checks each row against it with equals.
     */
    private CWProductBM selectedProduct = null;
    private String searchId = "";

    public OcProductAdapter(List<CWProductBM> products, ProductActionListener listener) {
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
        // Immutable one-element list holding the selection, or a new empty list when nothing is
        // selected.
        return selectedProduct == null ? new ArrayList<>() : Collections.singletonList(selectedProduct);
    }

    public String getSelectedProductName() {
        return getSelectedProducts().isEmpty() ? "" : getSelectedProducts().get(0).getName();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OcProductViewHolder holder, int position) {
        // Position 0 hides its divider, so dividers only appear between rows.
        holder.bind(position == 0, products.get(position));
    }

    @NonNull
    @Override
    public OcProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_oc_product, parent, false);
        return new OcProductViewHolder(view);
    }

    /**
     * Replaces the list and rebinds every row. With a search id, the last product whose id matches
     * (ignoring case) is selected. With no match, or with a null or empty list, the earlier
     * selection stays.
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

    /**
     * Read only by the next updateProducts call.
     */
    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public interface ProductActionListener {
        void onProductSelected(CWProductBM product);

        void onProductInfoClick(CWProductBM product);
    }

    public class OcProductViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final View root, divider;

        private final ImageView infoIcon;
        private final TextView titleView;
        private final TextView priceView;
        private final TextView descriptionView;
        private final TextView recommendedView;

        private final CheckBox selectionBox;

        public OcProductViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            root = itemView;
            divider = root.findViewById(R.id.divider);

            infoIcon = root.findViewById(R.id.ivInfo);
            titleView = root.findViewById(R.id.tvTitle);
            priceView = root.findViewById(R.id.tvPrice);
            descriptionView = root.findViewById(R.id.tvDescription);
            recommendedView = root.findViewById(R.id.tvRecommended);

            selectionBox = root.findViewById(R.id.cbSelection);
        }

        private void bind(boolean shouldHideDivider, CWProductBM product) {
            // Divider
            divider.setVisibility(shouldHideDivider ? View.GONE : View.VISIBLE);

            // The code is compared ignoring case. A matching product shows its own description
            // instead of brand and warranty, and its info icon is hidden.
            boolean isSpecialCase = product.getCode().equalsIgnoreCase("BC_DXB_006");

            // Title and price
            String price = product.getPrice().getEstimated() ?
                    String.format(Locale.ENGLISH, "%d - %d", product.getPrice().getMinPrice().getValue(), product.getPrice().getMaxPrice().getValue()) :
                    AppUtils.formatNumber((double) product.getPrice().getMaxPrice().getValue());

            titleView.setText(product.getName());
            // Estimated prices show as a range, e.g. min 50 and max 80 gives "50 - 80". Otherwise
            // only the max value is shown, passed through AppUtils.formatNumber.
            priceView.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), price));

            // Description
            final String finalDescription;
            // Built from brand and warranty for every other product. With a warranty but no brand
            // it starts as an empty string, so the text begins with a newline.
            String initialDescription = "";

            // Brand
            if (product.getBrands() != null) {
                // Uses the brand_with_description string resource with the brands as its argument.
                initialDescription = context.getString(R.string.brand_with_description, product.getBrands());
            }

            // Warranty
            if (product.getWarranty() != null) {
                // The warranty goes on a new line after whatever brand text came before.
                initialDescription = String.format("%s\n%s", initialDescription, product.getWarranty());
            }

            if (isSpecialCase) {
                finalDescription = product.getDescription();
            } else {
                finalDescription = initialDescription;
            }

            descriptionView.setText(finalDescription);

            // Selection
            selectionBox.setChecked(product.equals(selectedProduct));

            // Recommended
            recommendedView.setVisibility(product.getRecommended() ? View.VISIBLE : View.GONE);

            // Click listeners
            root.setOnClickListener(view -> onItemClick(product, view));

            // Both branches set visibility and the click listener explicitly, since a recycled
            // holder may still carry the info click of another product.
            if (isSpecialCase) {
                infoIcon.setVisibility(View.GONE);
                infoIcon.setOnClickListener(null);
            } else {
                infoIcon.setVisibility(View.VISIBLE);
                infoIcon.setOnClickListener(view -> onInfoClick(product, view));
            }
        }

        private void onItemClick(CWProductBM product, View view) {
            // The product comes from the listener set in the latest bind, so no adapter position
            // lookup is needed.
            selectedProduct = product;

            // Rebinds all rows so only the new selection's checkbox stays checked.
            notifyDataSetChanged();

            if (listener == null) return;

            listener.onProductSelected(product);
        }

        private void onInfoClick(CWProductBM product, View view) {
            // Info clicks leave the selection unchanged.
            if (listener == null) return;

            listener.onProductInfoClick(product);
        }
    }
}
