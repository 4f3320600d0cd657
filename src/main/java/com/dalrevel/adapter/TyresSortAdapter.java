/*
 * Offers one row per SortType constant, in declaration order, each with a label and a checkbox
 * marking the current sort. Row positions map straight to SortType.values() indexes, so the count
 * and order of rows follow the enum. A click stores the chosen type in selectedSort and notifies
 * the listener if one is set.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.tyreSize.TyresSortBottomSheetDialog;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

public class TyresSortAdapter extends BaseRecyclerAdapter<TyresSortAdapter.TyresSortViewHolder> {
    /**
     * May be null; clicks then only update selectedSort.
     */
    private final TyresSortBottomSheetDialog.SortSelectionListener listener;

    private TyresSortBottomSheetDialog.SortType selectedSort;

    public TyresSortAdapter(TyresSortBottomSheetDialog.SortType selectedSort, TyresSortBottomSheetDialog.SortSelectionListener listener) {
        this.selectedSort = selectedSort;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull TyresSortViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    @NonNull
    public TyresSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tyres_sort, parent, false);
        return new TyresSortViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is the number of SortType constants; nothing else adds or removes rows.
        return TyresSortBottomSheetDialog.SortType.values().length;
    }


    public class TyresSortViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView titleView;
        private final CheckBox selectionCheckBox;

        public TyresSortViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleView = itemView.findViewById(R.id.tvTitle);
            selectionCheckBox = itemView.findViewById(R.id.cbSelection);
        }

        private void bind(int position) {
            // values() returns a new array on each call; the adapter position is used as the index
            // into it.
            final TyresSortBottomSheetDialog.SortType sortType = TyresSortBottomSheetDialog.SortType.values()[position];
            titleView.setText(sortType.getLabelRes());
            // Enum constants are compared by identity.
            selectionCheckBox.setChecked(sortType == selectedSort);

            rootView.setOnClickListener(view -> onItemClicked(sortType, view));
        }

        private void onItemClicked(TyresSortBottomSheetDialog.SortType sortType, View view) {
            // Only the field changes here; rows are not rebound, so checkboxes reflect the new
            // value the next time they are bound.
            TyresSortAdapter.this.selectedSort = sortType;
            if (listener != null) {
                listener.onSortTypeSelected(sortType);
            }
        }
    }
}
