/*
 * Shows a list of vehicle brands or models that the user can narrow by typing and pick by tapping.
 * setBrands and setModels load a new list into both the full and the shown list. They also set the
 * searchByBrand flag, which decides both which name each row shows and which name the filter
 * matches. The Filter from getFilter builds a case-insensitive substring match over allItems, and
 * its publishResults swaps displayedItems and redraws. A row tap maps the holder's adapter
 * position back into displayedItems and hands that item to the listener.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.vehicle.MakeModelBusinessModel;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class MakeModelListAdapter extends BaseRecyclerAdapter<MakeModelListAdapter.MakeModelViewHolder> implements Filterable {

    private OnMakeModelClickListener listener;
    /**
     * Source list the filter searches; replaced only by the constructor, setBrands and setModels.
     */
    private List<MakeModelBusinessModel> allItems;
    /**
     * Rows currently shown and the list that adapter positions index into; either the same list
     * object as allItems or a filtered copy of it.
     */
    private List<MakeModelBusinessModel> displayedItems;
    /**
     * True when rows show and match brand names, false for model names; set by setBrands and
     * setModels, not by the constructor.
     */
    private Boolean searchByBrand;

    public MakeModelListAdapter(List<MakeModelBusinessModel> values, OnMakeModelClickListener listener) {
        this.listener = listener;
        this.allItems = values;
        // Both fields start as the same list, so before any filtering the adapter shows everything
        // it was given.
        this.displayedItems = values;
    }

    @Override
    public void onBindViewHolder(MakeModelViewHolder holder, int position) {
        MakeModelBusinessModel item = this.displayedItems.get(position);
        holder.bind(item);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<MakeModelBusinessModel> result;

                // An empty query hands back allItems itself rather than a copy, which restores the
                // full list.
                if (charString.isEmpty())
                    result = allItems;
                else {
                    List<MakeModelBusinessModel> filteredList = new ArrayList<>();
                    for (MakeModelBusinessModel item : allItems) {
                        // Both the item name and the query are lowercased before the substring
                        // test, so typing "ab" matches a name "XABY".
                        String data = searchByBrand ? item.getBrandName().toLowerCase() : item.getModelName().toLowerCase();
                        if (data.contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The Filter framework calls this on the main thread after performFiltering
                // finishes, so the list swap and full redraw happen where RecyclerView expects
                // them.
                displayedItems = (ArrayList<MakeModelBusinessModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.displayedItems.size();
    }

    @Override
    public MakeModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_make_model_new, parent, false);
        return new MakeModelViewHolder(view);
    }


    public void setBrands(List<MakeModelBusinessModel> brands) {
        this.allItems = brands;
        this.displayedItems = brands;
        this.searchByBrand = true;
        this.notifyDataSetChanged();
    }

    public void setModels(List<MakeModelBusinessModel> models) {
        this.allItems = models;
        this.displayedItems = models;
        this.searchByBrand = false;
        this.notifyDataSetChanged();
    }

    public class MakeModelViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public MakeModelViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.name);
            view.setOnClickListener(this::onItemClick);
        }

        private void bind(MakeModelBusinessModel value) {
            // Uses the same flag as the filter, so the text a row shows is the text the query is
            // matched against.
            this.name.setText(searchByBrand ? value.getBrandName() : value.getModelName());
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            // A tap during a layout change can report NO_POSITION; returning here keeps
            // displayedItems from being indexed with -1.
            if (position == RecyclerView.NO_POSITION) return;
            listener.onMakeModelClick(displayedItems.get(position));
        }

    }

    public interface OnMakeModelClickListener {
        void onMakeModelClick(MakeModelBusinessModel obj);
    }
}
