/*
 * Lists the user's vehicles, each with a check box, and keeps the selection in the VehicleBM
 * models themselves, governed by a VehicleSelectionPolicy. The policy decides single or multiple
 * selection, which vehicle types are allowed, and which fuel types fit alongside the current
 * selection. Rows that fail these checks are shown as unavailable and ignore taps. A tap goes
 * through toggleSelection, which refreshes the affected rows and then hands the listener the
 * selected vehicles, or the default vehicle when none is selected. Each row's fuel check reads the
 * whole selection, so binding one row depends on the state of every vehicle.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.external.image.ImageLoader;
import app.models.service.VehicleSelectionPolicy;
import app.models.vehicle.VehicleBM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends BaseRecyclerAdapter<VehicleAdapter.VehicleViewHolder> {

    private List<VehicleBM> vehicles;
    @NonNull
    private VehicleSelectionPolicy selectionPolicy;
    @Nullable
    private VehicleSelectionListener listener;

    public VehicleAdapter(List<VehicleBM> vehicles, @NonNull VehicleSelectionPolicy selectionPolicy,
                          @Nullable VehicleSelectionListener listener) {
        this.vehicles = vehicles;
        this.selectionPolicy = selectionPolicy;

        this.listener = listener;
    }

    public VehicleAdapter(List<VehicleBM> vehicles, @Nullable VehicleSelectionListener listener) {
        this.vehicles = vehicles;
        this.listener = listener;

        // Without a policy argument, the adapter allows multiple selection, mixed and all fuel
        // types, and every vehicle type.
        this.selectionPolicy = VehicleSelectionPolicy
                .Builder()
                .allowMultipleSelection()
                .allowMultipleFuelType()
                .allowAllFuelTypes()
                .allowAllVehicles()
                .build();
    }

    /**
     * Scans all vehicles once, and the result keeps list order. The default car is the last
     * vehicle whose isDefault equals 1, because a later match overwrites an earlier one. With
     * addDefaultIfNone false the result may be empty. With it true and nothing selected, the
     * result holds exactly one entry.
     */
    private List<VehicleBM> getSelectedVehicles(boolean addDefaultIfNone) {
        List<VehicleBM> selected = new ArrayList<>();
        VehicleBM defaultCar = null;

        for (VehicleBM vehicle : vehicles) {
            if (vehicle.isSelected()) selected.add(vehicle);
            if (vehicle.getIsDefault() == 1) defaultCar = vehicle;
        }

        if (selected.isEmpty() && addDefaultIfNone) {
            // defaultCar may be null when no vehicle is marked as default
            selected.add(defaultCar);
        }

        return selected;
    }

    public interface VehicleSelectionListener {
        void onSelectionChanged(List<VehicleBM> vehicles);
    }

    //////////////////////////////////////////////
    /// Recycler Adapter: Start
    //////////////////////////////////////////////
    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        holder.bind(vehicles.get(position), position);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    @NonNull
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_car_new, parent, false);

        return new VehicleViewHolder(view);
    }

    public void setVehicles(List<VehicleBM> vehicles) {
        // Held by reference, and every row is rebound.
        this.vehicles = vehicles;

        notifyDataSetChanged();
    }
    //////////////////////////////////////////////
    /// Recycler Adapter: End
    //////////////////////////////////////////////


    class VehicleViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        private final ConstraintLayout container;
        private final AppCompatImageView icon;
        private final TextView title, detail, unavailableLabel;
        private final CheckBox multiSelectCheckBox, singleSelectCheckBox;

        VehicleViewHolder(View view) {
            super(view);
            this.context = view.getContext();

            this.container = view.findViewById(R.id.clVehicleItem);
            this.icon = view.findViewById(R.id.ivVehicleIcon);
            this.title = view.findViewById(R.id.tvVehicleTitle);
            this.detail = view.findViewById(R.id.tvVehicleDetail);
            this.unavailableLabel = view.findViewById(R.id.tvNotAvailable);
            this.multiSelectCheckBox = view.findViewById(R.id.cbVehicleMultipleSelection);
            this.singleSelectCheckBox = view.findViewById(R.id.cbVehicleSingleSelection);
        }

        ////////////////////////////
        /// Actions - Start
        ////////////////////////////
        private void onItemClick(VehicleBM bm, int position, View view) {
            toggleSelection(bm, position);
        }
        ////////////////////////////
        /// Actions - End
        ////////////////////////////

        ////////////////////////////
        /// Logic - Start
        ////////////////////////////
        private void toggleSelection(VehicleBM model, int position) {
            if (selectionPolicy.isMultipleSelectionAllowed()) {
                // The toggle is applied first and undone if it emptied the selection. Tapping the
                // only selected vehicle changes nothing and calls no listener. Every row is
                // rebound, since the fuel check of each row reads the selection.
                model.setSelected(!model.isSelected());

                // Keep at least one vehicle selected
                if (getSelectedVehicles(false).isEmpty()) {
                    model.setSelected(!model.isSelected());
                    return;
                }

                notifyDataSetChanged();
            } else {
                // In single-selection mode, every other selected vehicle is cleared and the tapped
                // one is selected if it was not, and only those rows are refreshed. For example,
                // with row 0 selected and row 2 tapped, positions becomes [0, 2]. Tapping row 0
                // again changes nothing, yet the listener below still runs.
                List<Integer> positions = new ArrayList<>();

                for (int index = 0; index < vehicles.size(); index++) {
                    VehicleBM item = vehicles.get(index);

                    // Rows are matched with equals, so the result depends on how VehicleBM defines
                    // equality.
                    if (!item.equals(model) && item.isSelected()) {
                        item.setSelected(false);
                        positions.add(index);
                    } else if (item.equals(model) && !item.isSelected()) {
                        model.setSelected(true);
                        positions.add(index);
                    }
                }

                for (Integer itemIndex : positions) {
                    notifyItemChanged(itemIndex);
                }
            }

            // Reached after a kept toggle in multiple mode and after every tap in single mode. The
            // list falls back to the default vehicle when nothing is selected.
            if (listener != null) listener.onSelectionChanged(getSelectedVehicles(true));
        }
        ////////////////////////////
        /// Logic - End
        ////////////////////////////


        public void bind(VehicleBM model, int position) {
            // A null entry leaves the row as it was last bound.
            if (model == null) return;

            title.setText(model.getTitle());
            detail.setText(String.format("%s - %s", model.getPlate(), model.getFuelName()));

            // Vehicle types: 1 car, 2 boat, 3 motorbike, 4 bus
            switch (model.getVehicleType()) {
                // Cars and motorbikes load the brand logo when there is one, using the type's icon
                // as placeholder and error image. Boats and buses always use a fixed icon. Any
                // other type number leaves the icon as it was last set on this view.
                case 1:
                    if (model.getVehicleType() == 1) {
                        if (model.getBrandLogo() != null) {
                            ImageLoader.loadImage(context, icon, model.getBrandLogo(), R.drawable.ic_c_vehicle, R.drawable.ic_c_vehicle);
                        } else {
                            this.icon.setImageResource(R.drawable.ic_c_vehicle);
                        }
                    }
                    break;

                case 2:
                    this.icon.setImageResource(R.drawable.ic_c_boat);
                    break;

                case 3:
                    if (model.getBrandLogo() != null) {
                        ImageLoader.loadImage(context, icon, model.getBrandLogo(), R.drawable.ic_c_bike, R.drawable.ic_c_bike);
                    } else {
                        this.icon.setImageResource(R.drawable.ic_c_bike);
                    }
                    break;

                case 4:
                    this.icon.setImageResource(R.drawable.ic_c_bus);
                    break;
            }

            // A row is available only when the policy allows its vehicle type and also its fuel
            // type next to the vehicles selected now, without the default fallback. Selecting one
            // vehicle can therefore make other rows unavailable.
            boolean isVehicleTypeAllowed = selectionPolicy.isVehicleTypeAllowed(model.getVehicleType());
            boolean isFuelTypeAllowed = selectionPolicy.isFuelTypeAllowed(model.getFuelType(), getSelectedVehicles(false));
            if (isVehicleTypeAllowed && isFuelTypeAllowed) {
                container.setBackgroundResource(R.drawable.ccp_selectable_bg);
                // INVISIBLE rather than GONE keeps the label's space reserved, so the row keeps
                // its layout when it becomes available.
                unavailableLabel.setVisibility(View.INVISIBLE);

                // The policy picks which of the two check boxes shows, and the other is hidden, so
                // a recycled row never shows both.
                if (selectionPolicy.isMultipleSelectionAllowed()) {
                    multiSelectCheckBox.setChecked(model.isSelected());
                    singleSelectCheckBox.setVisibility(View.GONE);
                    multiSelectCheckBox.setVisibility(View.VISIBLE);
                } else {
                    singleSelectCheckBox.setChecked(model.isSelected());
                    multiSelectCheckBox.setVisibility(View.GONE);
                    singleSelectCheckBox.setVisibility(View.VISIBLE);
                }

                // The position captured here is the one passed to the click handler.
                container.setOnClickListener(v -> onItemClick(model, position, v));
            } else {
                // An unavailable row loses the selectable background and both check boxes, and its
                // click listener is cleared so it cannot be toggled. A vehicle that was already
                // selected stays selected.
                container.setBackground(null);
                multiSelectCheckBox.setVisibility(View.GONE);
                singleSelectCheckBox.setVisibility(View.GONE);
                unavailableLabel.setVisibility(View.VISIBLE);

                container.setOnClickListener(null);
            }
        }
    }

}
