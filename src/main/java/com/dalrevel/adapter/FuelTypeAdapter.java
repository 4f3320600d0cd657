/*
 * Shows fuel products as selectable cards with a coloured marker, name and price per litre,
 * outlining the card whose fuel id matches selectedFuel. The constructor can narrow the list to
 * one fuel type, and the compact flag picks a smaller row layout. A tap stores that product as the
 * selection, redraws all rows so only its card is outlined, then notifies the listener.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.models.regionConfig.FuelProduct;
import app.repo.country.AppConfig;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class FuelTypeAdapter extends BaseRecyclerAdapter<FuelTypeAdapter.FuelTypeViewHolder> {

    private List<FuelProduct> fuelTypes;
    private OnFuelTypeSelectedListener listener;
    private FuelProduct selectedFuel;
    private boolean compact;

    public FuelTypeAdapter(List<FuelProduct> fuelTypes, String fuelFilter, FuelProduct selectedFuel, OnFuelTypeSelectedListener listener, boolean compact) {
        this.fuelTypes = fuelTypes;
        this.selectedFuel = selectedFuel;
        this.listener = listener;
        this.compact = compact;

        // With a filter a new list is built from products whose isSameFuelType accepts it, leaving
        // the caller's list unchanged; with null the caller's list is used directly.
        if(fuelFilter != null){
            // Filter the options this adapter will respond to
            this.fuelTypes = new ArrayList<>();

            for(FuelProduct product : fuelTypes){
                if(product.isSameFuelType(fuelFilter)){
                    this.fuelTypes.add(product);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FuelTypeAdapter.FuelTypeViewHolder holder, int position) {
        holder.bind(fuelTypes.get(position));
    }

    @NonNull
    @Override
    public FuelTypeAdapter.FuelTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(compact ? R.layout.list_item_fuel_type_mini : R.layout.list_item_fuel_type, parent, false);
        return new FuelTypeAdapter.FuelTypeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return fuelTypes.size();
    }

    public class FuelTypeViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        View rootView;
        ImageView marker;
        TextView titleText, subtitleText;

        public FuelTypeViewHolder(View view) {
            super(view);
            rootView = view;
            context = itemView.getContext();
            marker = view.findViewById(R.id.ivMarker);
            titleText = view.findViewById(R.id.tvTitle);
            subtitleText = view.findViewById(R.id.tvSubtitle);

            // Set once per holder; the row is looked up at click time through getAdapterPosition,
            // so rebinding needs no new handler.
            view.setOnClickListener(v -> onItemClicked(v));
        }

        private void bind(FuelProduct item) {
            marker.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, item.getFuelColor())));
            titleText.setText(item.getFuelName());
            // Joins currency code, a space, the price and the per-litre string with no space
            // before the last; for example AED and 2.1 give "AED 2.1" followed by the per-litre
            // text.
            subtitleText.setText(String.format("%s %s%s",
                    AppConfig.getConfig().getCurrencyCode(),
                    item.getFuelPrice(),
                    context.getString(R.string.per_litre)));

            // selectedFuel must be non-null, since its id is read on every bind.
            if(item.getFuelId() == selectedFuel.getFuelId()){
                rootView.setBackgroundResource(R.drawable.rounded_outline_aqua_marine_selected);
            }
            else{
                rootView.setBackgroundResource(R.drawable.rounded_outline_aqua_marine_unselected);
            }
        }

        private void onItemClicked(View v){
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION when the holder no longer maps to an item, so
            // such taps are ignored.
            if(position == RecyclerView.NO_POSITION){
                return;
            }
            selectedFuel = fuelTypes.get(position);
            notifyDataSetChanged();

            if(listener == null){
                return;
            }

            listener.onFuelTypeSelected(selectedFuel);
        }
    }

    public interface OnFuelTypeSelectedListener {
        void onFuelTypeSelected(FuelProduct fuel);
    }

}
