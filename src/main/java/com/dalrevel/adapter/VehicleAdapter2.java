/*
 * Shows the user's vehicles as rows and keeps selection on the VehicleBM objects themselves
 * through their selected flag, so the list models act as shared, mutable state. A
 * VehicleSelectionPolicy chooses between single and multiple selection and may set a maximum.
 * editMode switches rows to checkbox selection with an add-new row at the end, while normal mode
 * shows type icons, a selected mark and a default mark. Taps go through toggleSelection,
 * toggleVehicle or a direct flip; the rows are then re-notified and the listener gets the current
 * selection, which falls back to the default vehicle when nothing is selected.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.external.image.ImageLoader;
import app.models.service.VehicleSelectionPolicy;
import app.models.vehicle.VehicleBM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter2 extends BaseRecyclerAdapter<VehicleAdapter2.VehicleViewHolder> {
    /**
     * bind reads both flags each time a row is bound. setSelectionLocked does not redraw, so rows
     * already on screen keep their old look until they are rebound.
     */
    private boolean editMode, selectionLocked;
    private List<VehicleBM> vehicles;
    private VehicleActionListener listener;
    @NonNull
    private VehicleSelectionPolicy selectionPolicy;

    public VehicleAdapter2(List<VehicleBM> vehicles) {
        this.editMode = false;
        this.selectionLocked = false;
        this.vehicles = vehicles;
        this.selectionPolicy = new VehicleSelectionPolicy.Builder().build();
    }

    /**
     * Collects every vehicle whose selected flag is set and remembers the last vehicle whose
     * isDefault is 1. With nullDefault true and nothing selected, the result is a one-element list
     * holding that default vehicle, or holding null when no vehicle is the default. With false, an
     * empty selection gives an empty list.
     */
    private List<VehicleBM> getSelectedVehicles(boolean nullDefault) {
        List<VehicleBM> selectedVehicles = new ArrayList<>();
        VehicleBM defaultVehicle = null;
        for (VehicleBM vehicle : vehicles) {
            if (vehicle.isSelected())
                selectedVehicles.add(vehicle);
            if (vehicle.getIsDefault() == 1)
                defaultVehicle = vehicle;
        }
        if (selectedVehicles.isEmpty() && nullDefault)
            selectedVehicles.add(defaultVehicle);
        return selectedVehicles;
    }

    private void toggleSelection(VehicleBM vehicle, int position) {
        // In multiple mode the tapped vehicle is flipped. If that leaves no vehicle selected, the
        // flip is undone and the method returns with no redraw and no listener call, so tapping
        // the only selected vehicle changes nothing.
        if (this.selectionPolicy.isMultipleSelectionAllowed()) {
            vehicle.setSelected(!vehicle.isSelected());
            if (this.getSelectedVehicles(false).isEmpty()) {
                vehicle.setSelected(!vehicle.isSelected());
                return;
            }
            notifyItemChanged(position);
        } else {
            // In single mode every other selected vehicle is cleared and the tapped one is set,
            // and each changed index is recorded. With row 0 selected and row 2 tapped, indices 0
            // and 2 are notified. Tapping the vehicle that is already selected changes no flags
            // and notifies no rows, but the listener below still runs.
            List<Integer> editedVehicleList = new ArrayList<>();
            VehicleBM tvVehicle;
            for (int i = 0; i < vehicles.size(); i++) {
                tvVehicle = vehicles.get(i);
                if (!tvVehicle.equals(vehicle) && tvVehicle.isSelected()) {
                    tvVehicle.setSelected(false);
                    editedVehicleList.add(i);
                } else if (tvVehicle.equals(vehicle) && !tvVehicle.isSelected()) {
                    vehicle.setSelected(true);
                    editedVehicleList.add(i);
                }
            }
            for (Integer indexOfVehicleChanged : editedVehicleList)
                notifyItemChanged(indexOfVehicleChanged);
        }
        if (this.listener != null)
            listener.onSelectionChanged(this.getSelectedVehicles(true));
    }

    /**
     * Flips the flag and writes the same object back to its index; it neither redraws nor checks
     * the policy, so callers must notify the rows themselves.
     */
    private void toggleVehicle(VehicleBM vehicle, int position) {
        vehicle.setSelected(!vehicle.isSelected());
        this.vehicles.set(position, vehicle);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        VehicleBM vehicle = vehicles.get(position);
        holder.bind(position, vehicle);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_car, parent, false);
        return new VehicleViewHolder(view);
    }

    /**
     * The incoming list is copied into a new ArrayList, so later adds or removals on the caller's
     * list do not reach the adapter; the VehicleBM objects are the same ones, so their selected
     * flags are still shared.
     */
    public void setVehicles(List<VehicleBM> vehicles) {
        this.vehicles = new ArrayList<>();
        this.vehicles.addAll(vehicles);
        this.notifyDataSetChanged();
    }

    public void setSelectionLocked(boolean selectionLocked) {
        this.selectionLocked = selectionLocked;
    }

    class VehicleViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private final View topDivider, bottomDivider;
        private final AppCompatImageView icon;
        private final TextView title, detail, fuelText;
        private final ImageView selectedIcon, favIcon, optionsIcon, arrowIcon;
        private final RelativeLayout carLayout, addNewLayout;
        private final View addNewDivider;
        private final CheckBox multiCheck, singleCheck;

        VehicleViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            topDivider = itemView.findViewById(R.id.vTopDivider);
            bottomDivider = itemView.findViewById(R.id.vBottomDivider);
            icon = itemView.findViewById(R.id.ivVehicleIcon);
            title = itemView.findViewById(R.id.tvVehicleTitle);
            detail = itemView.findViewById(R.id.tvVehicleDetail);
            selectedIcon = itemView.findViewById(R.id.ivVehicleSelected);
            favIcon = itemView.findViewById(R.id.ivVehicleFav);
            optionsIcon = itemView.findViewById(R.id.ivOptions);
            arrowIcon = itemView.findViewById(R.id.ivArrow);
            fuelText = itemView.findViewById(R.id.tvVehicleSelectFuel);
            carLayout = itemView.findViewById(R.id.rlCarView);
            addNewLayout = itemView.findViewById(R.id.llAddNewVehicleFromChooseVehicle);
            addNewDivider = itemView.findViewById(R.id.viewAddNewAddress);
            multiCheck = itemView.findViewById(R.id.cbVehicleMultipleSelection);
            singleCheck = itemView.findViewById(R.id.cbVehicleSingleSelection);
        }

        private void bind(int position, VehicleBM vehicle) {
            title.setText(vehicle.getTitle());
            detail.setText(String.format("%s - %s", vehicle.getPlate(), vehicle.getFuelName()));
            // Edit mode hides the type icon, the marks and the arrow, and shows one checkbox kind
            // chosen by the policy and checked from the vehicle's flag; the add-new row and its
            // divider appear only under the last vehicle.
            if (editMode) {
                bottomDivider.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
                favIcon.setVisibility(View.GONE);
                selectedIcon.setVisibility(View.GONE);
                optionsIcon.setVisibility(View.GONE);
                arrowIcon.setVisibility(View.GONE);
                if (selectionPolicy.isMultipleSelectionAllowed()) {
                    multiCheck.setChecked(vehicle.isSelected());
                    singleCheck.setVisibility(View.GONE);
                    multiCheck.setVisibility(View.VISIBLE);
                } else {
                    singleCheck.setChecked(vehicle.isSelected());
                    multiCheck.setVisibility(View.GONE);
                    singleCheck.setVisibility(View.VISIBLE);
                }
                addNewDivider.setVisibility(position == vehicles.size() - 1 ? View.VISIBLE : View.GONE);
                addNewLayout.setVisibility(position == vehicles.size() - 1 ? View.VISIBLE : View.GONE);
                addNewLayout.setOnClickListener(this::onAddNewClicked);
            } else {
                icon.setVisibility(View.VISIBLE);
                // Types 1 and 3 load the brand logo when one is present, using the type's drawable
                // as both placeholder and error image. Types 2 and 4 always use fixed drawables,
                // and any other type leaves the icon as it was.
                switch (vehicle.getVehicleType()) {
                    case 1: {
                        if (vehicle.getVehicleType() == 1) { // Car
                            if (vehicle.getBrandLogo() != null)
                                ImageLoader.loadImage(context, icon, vehicle.getBrandLogo(), R.drawable.ic_c_vehicle, R.drawable.ic_c_vehicle);
                            else
                                icon.setImageResource(R.drawable.ic_c_vehicle);
                        }
                        break;
                    }
                    case 2: {
                        icon.setImageResource(R.drawable.ic_c_boat);
                        break;
                    }
                    case 3: {
                        if (vehicle.getBrandLogo() != null)
                            ImageLoader.loadImage(context, icon, vehicle.getBrandLogo(), R.drawable.ic_c_bike, R.drawable.ic_c_bike);
                        else
                            icon.setImageResource(R.drawable.ic_c_bike);
                        break;
                    }
                    case 4: {
                        icon.setImageResource(R.drawable.ic_c_bus);
                        break;
                    }
                    default:
                        break;
                }
                // While selection is locked, the selected mark and the add-new row are not
                // updated, and the arrow and top divider are shown instead.
                if (!selectionLocked)
                    selectedIcon.setVisibility(vehicle.isSelected() ? View.VISIBLE : View.INVISIBLE);
                favIcon.setVisibility((vehicle.getIsDefault() != null && vehicle.getIsDefault() == 1) ? View.VISIBLE : View.INVISIBLE);
                optionsIcon.setVisibility(View.GONE);
                arrowIcon.setVisibility(selectionLocked ? View.VISIBLE : View.GONE);
                topDivider.setVisibility(selectionLocked ? View.VISIBLE : View.GONE);
                optionsIcon.setOnClickListener(v -> showOptionsMenu(vehicle, position, v));
                if (!selectionLocked) {
                    addNewLayout.setVisibility(position == vehicles.size() - 1 ? View.VISIBLE : View.GONE);
                    addNewLayout.setOnClickListener(this::onAddNewTapped);
                }
                selectedIcon.setOnClickListener(view -> onSelectClicked(vehicle, position, view));
            }
            carLayout.setOnClickListener(view -> onCarClicked(vehicle, position, view));
            fuelText.setOnClickListener(view -> onFuelClicked(position, vehicle, view));
        }

        private void onAddNewClicked(View view) {
            listener.onAddVehicle();
        }

        private void showOptionsMenu(VehicleBM vehicle, int position, View view) {
            PopupMenu popup = new PopupMenu(context, optionsIcon);
            popup.inflate(R.menu.options_menu_cedit_delete);
            // The set-default item is hidden for the vehicle that is already the default.
            if (vehicle.getIsDefault() == 1)
                popup.getMenu().findItem(R.id.menuDefault).setVisible(false);
            else
                popup.getMenu().findItem(R.id.menuDefault).setVisible(true);
            popup.setOnMenuItemClickListener(item -> onOptionSelected(vehicle, position, item));
            popup.show();
        }

        private void onAddNewTapped(View view) {
            listener.onAddVehicle();
        }

        /**
         * Flips the vehicle without consulting the policy, redraws its row and sends the
         * selection, which falls back to the default vehicle when it is empty.
         */
        private void onSelectClicked(VehicleBM vehicle, int position, View view) {
            toggleVehicle(vehicle, position);
            notifyItemChanged(position);
            if (listener != null)
                listener.onSelectionChanged(getSelectedVehicles(true));
        }

        private void onCarClicked(VehicleBM vehicle, int position, View view) {
            if (editMode) {
                // Deselecting goes through toggleSelection, which refuses to clear the last
                // selected vehicle. A new vehicle is selected only when the policy sets a maximum
                // and the current count is below it: with a maximum of 2 and one vehicle selected,
                // 1 < 2, so the tap selects.
                if (selectionPolicy.isMultipleSelectionAllowed()) {
                    if (vehicle.isSelected()) {
                        toggleSelection(vehicle, position);
                    } else {
                        if (selectionPolicy.isMaxSelectionSet()) {
                            if (getSelectedVehicles(true).size() < selectionPolicy.getMaxSelection())
                                toggleSelection(vehicle, position);
                        }
                    }
                } else {
                    toggleSelection(vehicle, position);
                }
            } else {
                // Outside edit mode, the flag is flipped and the row redrawn only when selection
                // is unlocked, but the listener hears about the click either way and is called
                // without a null check.
                if (!selectionLocked) {
                    vehicle.setSelected(!vehicle.isSelected());
                    vehicles.set(position, vehicle);
                    notifyItemChanged(position);
                }
                listener.onVehicleClicked(vehicle, position);
            }
        }

        private void onFuelClicked(int position, VehicleBM vehicle, View view) {
            listener.onEditRequested(position, vehicle);
        }

        private boolean onOptionSelected(VehicleBM vehicle, int position, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menuDefault: {
                    listener.onSetDefault(vehicle.getVehicleId());
                    return true;
                }
                case R.id.menuDelete: {
                    listener.onDeleteRequested(position, vehicle);
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * Selection changes check this listener for null; the add-new, fuel, menu and non-edit car
     * taps call it directly.
     */
    public void setListener(VehicleActionListener listener) {
        this.listener = listener;
    }

    public interface VehicleActionListener {

        /**
         * Receives the list from getSelectedVehicles(true), so when nothing is selected it may
         * hold the default vehicle or a single null.
         */
        void onSelectionChanged(List<VehicleBM> selectedVehicles);

        void onEditRequested(int position, VehicleBM vehicle);

        void onDeleteRequested(int position, VehicleBM vehicle);

        void onSetDefault(int vehicleId);

        void onVehicleClicked(VehicleBM vehicle, int position);

        void onAddVehicle();

    }
}
