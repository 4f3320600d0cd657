/*
 * Shows each of the customer's vehicles with a nested grid of fuel products and writes the chosen
 * fuel back into that vehicle's fuelId and fuelName fields. When fuel products are configured,
 * each row builds its own FuelTypeAdapter, narrowed by the optional fuel filter, whose callback
 * updates the vehicle model. getFuelSummary turns the distinct fuel ids across vehicles into
 * comma-separated names looked up in a map filled once from the app configuration. updateVehicles
 * swaps in a new list while carrying over fuel choices for vehicles that compare equal.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.models.VehiclesWithOrderInfo;
import app.models.regionConfig.FuelProduct;
import app.repo.country.AppConfig;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This list handles displaying a list of a customer's vehicles along with a selector for which fuel
 * type needs to be set for an order.
 */
public class VehicleFuelAdapter extends BaseRecyclerAdapter<VehicleFuelAdapter.VehicleFuelViewHolder> {
    private final String fuelFilter;

    /**
     * Filled once in the constructor from the configured fuel products; later config changes do
     * not reach the summary.
     */
    private final Map<Integer, String> fuelNamesById = new HashMap<>();

    /**
     * The list of the current vehicles the user has on file
     */
    @NonNull
    private List<VehiclesWithOrderInfo> vehicles;

    private boolean multipleVehicles;

    public VehicleFuelAdapter(List<VehiclesWithOrderInfo> vehiclesWithOrderInfos, String fuelFilter) {
        this.vehicles = vehiclesWithOrderInfos == null ? new ArrayList<>() : vehiclesWithOrderInfos;
        this.fuelFilter = fuelFilter;
        // Vehicle titles are shown only when more than one vehicle is listed.
        this.multipleVehicles = vehiclesWithOrderInfos != null && vehiclesWithOrderInfos.size() > 1;

        for(FuelProduct product : AppConfig.getConfig().getFuelProducts()){
            fuelNamesById.put(product.getFuelId(), product.getFuelName());
        }
    }

    @NonNull
    public String getFuelSummary(){
        if(vehicles.isEmpty()){
            return "";
        }

        // Ids are kept in first-seen order and added once each, so vehicles with fuel ids 3, 1, 3
        // give the names for 3 then 1.
        List<Integer> fuelIds = new ArrayList<>();
        for(VehiclesWithOrderInfo vehicle : vehicles){
            if(!fuelIds.contains(vehicle.fuelId)){
                fuelIds.add(vehicle.fuelId);
            }
        }

        List<String> fuelNames = new ArrayList<>(fuelIds.size());
        for(Integer fuelId : fuelIds){
            String fuelName = fuelNamesById.get(fuelId);
            // An id missing from the map adds an empty name, which still takes a slot in the
            // joined text.
            if(fuelName == null) fuelName = "";
            fuelNames.add(fuelName);
        }

        return TextUtils.join(", ", fuelNames);
    }

    @NonNull
    public List<VehiclesWithOrderInfo> getVehicles(){
        return vehicles;
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleFuelViewHolder holder, int position) {
        holder.bind(vehicles.get(position));
    }

    @NonNull
    @Override
    public VehicleFuelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fuel_product, parent, false);
        return new VehicleFuelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public void updateVehicles(List<VehiclesWithOrderInfo> vehicles){
        if(vehicles == null) return;

        // Uses List.equals, so a list whose items compare equal in the same order leaves the
        // current list and its selections untouched.
        if(this.vehicles.equals(vehicles)){
            // The old list is exactly the same
            return;
        }

        // Carry over the fuel selected earlier for each vehicle still in the list.
        for(VehiclesWithOrderInfo newVehicle : vehicles){
            for(VehiclesWithOrderInfo oldVehicle : this.vehicles){
                // Every old vehicle is checked against each new one; if several compare equal, the
                // last match's fuel is the one kept.
                if(oldVehicle.equals(newVehicle)){
                    newVehicle.fuelId = oldVehicle.fuelId;
                    newVehicle.fuelName = oldVehicle.fuelName;
                }
            }
        }

        this.vehicles = vehicles;
        multipleVehicles = vehicles.size() > 1;
        notifyDataSetChanged();
    }

    public class VehicleFuelViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private FuelProduct selectedFuel;
        TextView titleText;
        RecyclerView fuelTypesList;

        public VehicleFuelViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            titleText = itemView.findViewById(R.id.tvTitle);
            fuelTypesList = itemView.findViewById(R.id.rvFuelTypes);
        }

        private void onFuelSelected(VehiclesWithOrderInfo vehicle, FuelProduct fuel){
            this.selectedFuel = fuel;
            vehicle.fuelId = fuel.getFuelId();
            vehicle.fuelName = fuel.getFuelName();
        }

        public void bind(VehiclesWithOrderInfo item) {
            if(multipleVehicles){
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(item.title);
            }
            else{
                titleText.setVisibility(View.GONE);
            }

            // The first configured product is preselected unless one matches the vehicle's fuelId;
            // with no configured products the nested list is left as it was.
            List<FuelProduct> fuelProducts = AppConfig.getConfig().getFuelProducts();
            if(null != fuelProducts && !fuelProducts.isEmpty()) {
                this.selectedFuel = fuelProducts.get(0);
                for (FuelProduct fuel : fuelProducts){
                    if(fuel.getFuelId() == item.fuelId){
                        this.selectedFuel = fuel;
                    }
                }

                // A filter gives a two-column grid, otherwise one column.
                int columns = 1;
                if(fuelFilter != null){
                    columns++;
                }

                // A new nested adapter is made on every bind so a recycled row shows this
                // vehicle's choice, using the compact row layout.
                FuelTypeAdapter adapter = new FuelTypeAdapter(fuelProducts, fuelFilter, selectedFuel, fuel -> onFuelSelected(item, fuel), true);

                fuelTypesList.setLayoutManager(new GridLayoutManager(context, columns));
                fuelTypesList.setAdapter(adapter);
            }
        }


    }
}
