/*
 * Shows car-wash products as a single-choice RecyclerView list in which a checked box marks the
 * one selected product. The adapter holds the list and the selected product. Each view holder
 * reads that shared selection when it is bound and replaces it when its row is clicked.
 * notifyDataSetChanged then rebinds every row, so only the matching row stays checked. The first
 * product is selected by default, unless a search id set through setSearchId makes updateProducts
 * pick the product with that id. Rows show a struck-through original price when the minimum and
 * maximum prices differ.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.models.carwash.products.CWPriceItemBM;
import app.models.carwash.products.CWProductBM;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CwProductAdapter extends BaseRecyclerAdapter<CwProductAdapter.CwProductViewHolder> {

    private final ProductSelectListener listener;

    private List<CWProductBM> products;

    /**
     * Shared with the view holders: bind checks each row against it with equals, and a row click
     * replaces it. Null means no selection, which happens when the adapter starts with a null or
     * empty list or when setSelectedProduct is given null.
     */
    private CWProductBM selectedProduct = null;
    /**
     * When empty, updateProducts selects the first product; otherwise it looks for a product whose
     * id matches this value, ignoring case.
     */
    private String searchId = "";

    public CwProductAdapter(List<CWProductBM> products, ProductSelectListener listener) {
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

    /**
     * Returns an immutable one-element list holding the selection, or a new empty list when
     * nothing is selected.
     */
    @NonNull
    public List<CWProductBM> getSelectedProducts() {
        return selectedProduct == null ? new ArrayList<>() : Collections.singletonList(selectedProduct);
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    /**
     * Name of the selected product, or an empty string when there is none.
     */
    public String getSelectedProductName() {
        return getSelectedProducts().isEmpty() ? "" : getSelectedProducts().get(0).getName();
    }

    @Override
    public void onBindViewHolder(@NonNull CwProductViewHolder holder, int position) {
        // Only the first row hides its divider, so dividers separate rows but never appear above
        // the first one.
        holder.bind(position == 0, products.get(position));
    }

    @NonNull
    @Override
    public CwProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cw_product, parent, false);
        return new CwProductViewHolder(view);
    }

    /**
     * Replaces the list and rebinds every row. With no search id the first product becomes
     * selected. With one, the loop scans the whole list, so if several ids match the last one
     * wins. If none matches, the previous selection is kept even when it is no longer in the list.
     * A null or empty list leaves the selection unchanged and shows no rows.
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
     * Read only by updateProducts, so it affects the selection from the next update on.
     */
    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * Does not refresh the rows; the checkboxes show the new selection only after the next bind.
     */
    public void setSelectedProduct(CWProductBM product) {
        this.selectedProduct = product;
    }

    public interface ProductSelectListener {
        void onProductSelected(CWProductBM product);
    }

    public class CwProductViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final View divider;

        private final TextView titleView;
        private final TextView originalPriceView;
        private final TextView discountedPriceView;
        private final TextView descriptionView;

        private final CheckBox selectionBox;

        private final ImageView timeIcon;
        private final TextView timeText;

        public CwProductViewHolder(View view) {
            super(view);
            context = view.getContext();

            divider = view.findViewById(R.id.divider);
            titleView = view.findViewById(R.id.tvTitle);
            originalPriceView = view.findViewById(R.id.tvOriginalPrice);
            discountedPriceView = view.findViewById(R.id.tvDiscountedPrice);
            descriptionView = view.findViewById(R.id.tvDescription);

            selectionBox = view.findViewById(R.id.cbSelection);

            timeIcon = view.findViewById(R.id.ivTime);
            timeText = view.findViewById(R.id.tvTime);

            view.setOnClickListener(this::onItemClick);
        }

        private void bind(boolean shouldHideDivider, CWProductBM product) {
            // Divider
            divider.setVisibility(shouldHideDivider ? View.GONE : View.VISIBLE);

            // Title
            titleView.setText(product.getName());

            CWPriceItemBM maxPrice = product.getPrice().getMaxPrice();
            CWPriceItemBM minPrice = product.getPrice().getMinPrice();
            // Values are compared with equals, so a min of 80 and a max of 100 count as a
            // discount. Then 80 is shown in aquaMarine and 100 appears struck through. Equal
            // values show just the max in colorAccent and hide the original price.
            boolean hasDiscount = !maxPrice.getValue().equals(minPrice.getValue());

            // Description
            descriptionView.setText(product.getDescription());

            // Selection
            selectionBox.setChecked(product.equals(selectedProduct));

            // Price
            if (hasDiscount) {
                discountedPriceView.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatNumber((double) product.getPrice().getMinPrice().getValue())));
                discountedPriceView.setTextColor(ContextCompat.getColor(context, R.color.aquaMarine));

                originalPriceView.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatNumber((double) maxPrice.getValue())));
                // The strike-through flag is OR-ed onto the existing paint flags and is not
                // cleared again; the other branch hides this view instead.
                originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originalPriceView.setVisibility(View.VISIBLE);
            } else {
                discountedPriceView.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatNumber((double) product.getPrice().getMaxPrice().getValue())));
                discountedPriceView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                originalPriceView.setVisibility(View.GONE);
            }

            // Time taken
            if (product.getTimeToComplete() == null) {
                // Both branches set visibility explicitly, because a recycled holder may still
                // show the time of another product.
                timeIcon.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setText(product.getTimeToComplete().getText());

                timeIcon.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
            }
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            // NO_POSITION is returned while the row has no adapter position, for example during
            // removal, and such clicks are ignored.
            if (position == RecyclerView.NO_POSITION) return;
            selectedProduct = products.get(position);

            // Rebinds all rows so the previously checked box is cleared and only the new one is
            // checked.
            notifyDataSetChanged();

            // The new selection is kept even when there is no listener to notify.
            if (listener == null) return;

            listener.onProductSelected(selectedProduct);
        }
    }
}
