/*
 * Displays the chosen add-ons, one row each with name and price, in a RecyclerView with no click
 * handling. The list is kept as passed, so changes to it show only after the owner notifies the
 * adapter.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.presentationModel.AddonsDetailPM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class SelectedAddOnsAdapter extends  BaseRecyclerAdapter<SelectedAddOnsAdapter.SelectedAddOnViewHolder> {

    private List<AddonsDetailPM> addOns;

    public SelectedAddOnsAdapter(List<AddonsDetailPM> addOns) {
        // Stored without a null check, so a null list fails at getItemCount.
        this.addOns = addOns;
    }


    @Override
    public void onBindViewHolder(@NonNull SelectedAddOnsAdapter.SelectedAddOnViewHolder holder, int position) {
        holder.bind(addOns.get(position));
    }

    @NonNull
    @Override
    public SelectedAddOnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_selected_add_ons, parent, false);
        return new SelectedAddOnViewHolder(view);
    }

    @Override
    public int getItemCount() { return addOns.size(); }

    class SelectedAddOnViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, priceText;

        SelectedAddOnViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvSelectedAddOnName);
            priceText = view.findViewById(R.id.tvSelectedAddOnPrice);
        }

        private void bind(AddonsDetailPM item){
            nameText.setText(item.getAddonName());
            // Name and price are shown exactly as the model returns them; no formatting is added
            // here.
            priceText.setText(item.getAddonPrice());
        }

    }
}
