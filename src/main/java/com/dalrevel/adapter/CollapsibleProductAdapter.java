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

import java.util.List;

/**
 * Product list where exactly the selected product is checked and expanded, with its description
 * visible and the drop-down arrow turned 180 degrees.
 */
public class CollapsibleProductAdapter extends BaseRecyclerAdapter<CollapsibleProductAdapter.ProductViewHolder> {

    // The list of products to display
    private List<CWProductBM> products;

    // The listener for when a product is selected
    private final OnProductSelectedListener listener;

    // The currently selected product
    private CWProductBM selectedProduct = null;

    /**
     * The first product is preselected, and the listener is told about it during construction. A
     * null or empty list leaves nothing selected.
     */
    public CollapsibleProductAdapter(List<CWProductBM> products, OnProductSelectedListener listener) {
        this.products = products;
        this.listener = listener;

        if (products!= null && !products.isEmpty()) {
            selectedProduct = products.get(0);
            if (listener != null) {
                listener.onProductSelected(selectedProduct);
            }
        }
    }

    /**
     * Only position 0 hides its divider.
     */
    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {

        // Bind data to the view holder
        holder.bind(position == 0, products.get(position));
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view and inflate it with the list item layout
        // Return a new view holder instance with the layout
        return new ProductViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_cw_product_collapsible, parent, false));
    }

    @Override
    public int getItemCount() {

        // Return the size of the products list
        return products == null ? 0 : products.size();
    }

    /**
     * Rebinds every row, because both the old and the new selection change appearance. The
     * listener hears about it after the redraw is requested. The product must not be null while
     * rows are shown, since bind calls equals on selectedProduct.
     */
    public void selectProduct(CWProductBM product) {
        selectedProduct = product;
        notifyDataSetChanged();
        if (listener == null) {
            return;
        }

        listener.onProductSelected(product);
    }

    public interface OnProductSelectedListener {
        void onProductSelected(CWProductBM product);
    }

    // The view holder for the product list item
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        // The context of the view
        private final Context context;

        // The views of the product list item
        private final View divider;

        private final TextView title;
        private final TextView originalPrice;
        private final TextView discountedPrice;
        private final TextView description;

        private final CheckBox selectionBox;

        private final ImageView timeIcon;
        private final TextView timeText;
        private final ImageView dropDownIcon;

        public ProductViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            // Look up the item views and set the click handler
            divider = itemView.findViewById(R.id.divider);

            title = itemView.findViewById(R.id.tvTitle);
            originalPrice = itemView.findViewById(R.id.tvOriginalPrice);
            discountedPrice = itemView.findViewById(R.id.tvDiscountedPrice);
            description = itemView.findViewById(R.id.tvDescription);

            selectionBox = itemView.findViewById(R.id.cbSelection);

            timeIcon = itemView.findViewById(R.id.ivTime);
            timeText = itemView.findViewById(R.id.tvTime);
            dropDownIcon = itemView.findViewById(R.id.ivDropDown);

            itemView.setOnClickListener(this::onItemClick);
        }

        /**
         * Called when the item is clicked so the product is expanded to show descriptions.
         * @param view: The view that was clicked.
         */
        private void onItemClick(View view) {

            // Set the clicked product as selected and update the adapter
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            selectedProduct = products.get(position);
            // A full refresh is used rather than a single item change, so the previously expanded
            // row collapses.
            notifyDataSetChanged();
            if (listener == null) {
                return;
            }
            listener.onProductSelected(selectedProduct);
        }

        /**
         * Bind the product data to the views.
         * @param isFirst: True if the product is the first product in the list.
         * @param product: The product data.
         */
        private void bind(boolean isFirst, CWProductBM product) {

            // Hide the divider if the product is the first product in the list
            divider.setVisibility(isFirst ? View.GONE : View.VISIBLE);

            // Set the product name
            title.setText(product.getName());

            // Check if the product price is a range
            CWPriceItemBM maxPrice = product.getPrice().getMaxPrice();
            CWPriceItemBM minPrice = product.getPrice().getMinPrice();
            // The price is a range when the max and min values differ. equals compares the boxed
            // values by value, not by identity.
            boolean priceRange = !maxPrice.getValue()
                    .equals(minPrice.getValue());

            // Set the product description
            description.setText(product.getDescription());

            // Set if the product is selected
            selectionBox.setChecked(product.equals(selectedProduct));

            // Set the product prices
            if (priceRange) {

                // If the price is a range, show the original price and the discounted price
                discountedPrice.setText(String.format("%s %s",
                        AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatNumber((double) product.getPrice().getMinPrice().getValue().intValue())));
                // In a range, the min price is shown in aquaMarine as the current price and the
                // max is struck through. Both are cut to whole units first, so 49.99 is passed as
                // 49.0.
                discountedPrice.setTextColor(
                        ContextCompat.getColor(context, R.color.aquaMarine));

                originalPrice.setText(String.format("%s %s",
                        AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatNumber((double) maxPrice.getValue().intValue())));
                // The strike-through flag is OR'ed in and never cleared. Single-price rows hide
                // this view, so the flag does not show.
                originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originalPrice.setVisibility(View.VISIBLE);

            } else {

                // If the price is not a range, only show the price
                discountedPrice.setText(String.format("%s %s",
                        AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatNumber((double) product.getPrice().getMaxPrice().getValue().intValue())));
                // A single price is shown once in colorAccent.
                discountedPrice.setTextColor(
                        ContextCompat.getColor(context, R.color.colorAccent));

                // Hidden so a recycled holder from a range row does not show a stale
                // struck-through price.
                originalPrice.setVisibility(View.GONE);
            }

            // Set the estimated time to complete the product
            if (product.getTimeToComplete() == null) {
                // With no time to complete, both the icon and the text are hidden.
                timeIcon.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setText(product.getTimeToComplete().getText());
                timeIcon.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
            }

            // Show or hide the product description and set the drop down icon rotation
            description.setVisibility(
                    selectedProduct.equals(product) ? View.VISIBLE : View.GONE);
            dropDownIcon.setRotation(
                    selectedProduct.equals(product) ? 180f : 0f);
        }
    }
}
