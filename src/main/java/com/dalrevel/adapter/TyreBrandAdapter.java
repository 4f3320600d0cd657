/*
 * Presents tyre brand names as selectable items in a RecyclerView with one selected brand, which
 * starts as the first entry or null when the list is empty. Each BrandViewHolder.bind highlights
 * the row whose name matches the selection ignoring case. A tap stores the new selection, reports
 * it to the listener and rebinds all rows so the previous highlight clears.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class TyreBrandAdapter extends BaseRecyclerAdapter<TyreBrandAdapter.BrandViewHolder> {

    public interface OnBrandSelectedListener {
        void onBrandSelected(String brand);
    }

    /**
     * Fixed at construction with no setter, so showing other brands needs a new adapter or a
     * change to this same list object.
     */
    @NonNull
    private final List<String> brands;

    @NonNull
    private final OnBrandSelectedListener listener;

    private String selectedBrand;

    public TyreBrandAdapter(@Nullable List<String> brands, @NonNull OnBrandSelectedListener listener) {
        this.brands = brands != null ? brands : new ArrayList<>(0);
        // The constructor does not call the listener for this initial choice.
        this.selectedBrand = brands != null && brands.size() > 0 ? brands.get(0) : null;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.bind(brands.get(position));
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tyre_brand, parent, false));
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {

        private final View root;

        private final TextView title;

        public BrandViewHolder(View itemView) {
            super(itemView);

            this.root = itemView;

            // Look up the item views
            title = itemView.findViewById(R.id.tvTitle);
        }

        private void bind(String option) {

            title.setText(option);
            // equalsIgnoreCase returns false for a null selection, so no row is highlighted when
            // there is none.
            if (option.equalsIgnoreCase(selectedBrand)) {
                root.setBackgroundResource(
                        R.drawable.dark_marine_border_marine_bg_rounded_8);
            } else {
                root.setBackgroundResource(
                        R.drawable.gray_border_white_bg_rounded_8);
            }
            root.setOnClickListener(v -> onItemClick(option, v));

        }

        private void onItemClick(String option, View view) {
            selectedBrand = option;
            listener.onBrandSelected(option);
            // Rebinding every row clears the old highlight, whose position is not tracked.
            notifyDataSetChanged();
        }
    }
}
