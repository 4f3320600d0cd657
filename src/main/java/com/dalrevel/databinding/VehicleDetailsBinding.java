/*
 * Binds a layout to a VehicleActionsViewModel by routing clicks on seven views to handlers on that
 * model. The public constructor maps the view tree into a 35-slot array, the private one casts the
 * slots into the superclass and clears binding tags, and invalidateAll schedules the first rebind.
 * setVehicle or setVariable store the model and set a dirty bit. executeBindings then takes and
 * clears the flags under a lock, reuses or creates one listener per action, points each at the
 * model and attaches it to its view. A null model leaves every click listener unset.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.vehicles.VehicleActionsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.mena.customer.R;

public class VehicleDetailsBinding extends VehicleDetailsBaseBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps ids of views without expressions to slots 8 to 34; slots 1 to 7 are found through tags
     * on the seven views that get click listeners, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * One reusable listener per click target; each is created in the first rebind that has a
     * non-null model and afterwards only receives the new model.
     */
    private ModelClickListener firstClickListener;

    private MakeClickListener secondClickListener;

    private BoatNameClickListener thirdClickListener;

    private ColorClickListener fourthClickListener;

    private FuelTypeClickListener fifthClickListener;

    private PlateClickListener sixthClickListener;

    private SaveClickListener seventhClickListener;

    /**
     * Bit 0x1 marks a new vehicle and bit 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 0 is the only slot not handed to the superclass, so the root is kept in this field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llActionBar, 8);
        viewIdMap.put(R.id.actionBarLayout, 9);
        viewIdMap.put(R.id.toolbar, 10);
        viewIdMap.put(R.id.ivDefault, 11);
        viewIdMap.put(R.id.tvInternetError, 12);
        viewIdMap.put(R.id.tvMakeModelHeader, 13);
        viewIdMap.put(R.id.tvMakeModel, 14);
        viewIdMap.put(R.id.ivEditMake, 15);
        viewIdMap.put(R.id.dividerMake, 16);
        viewIdMap.put(R.id.tvBoatNameHeader, 17);
        viewIdMap.put(R.id.tvBoatName, 18);
        viewIdMap.put(R.id.ivEditBoatName, 19);
        viewIdMap.put(R.id.dividerBoatName, 20);
        viewIdMap.put(R.id.tvPlateHeader, 21);
        viewIdMap.put(R.id.tvPlate, 22);
        viewIdMap.put(R.id.ivEditPlate, 23);
        viewIdMap.put(R.id.dividerPlate, 24);
        viewIdMap.put(R.id.tvColorHeader, 25);
        viewIdMap.put(R.id.tvColor, 26);
        viewIdMap.put(R.id.ivEditColor, 27);
        viewIdMap.put(R.id.dividerColor, 28);
        viewIdMap.put(R.id.tvFuelTypeHeader, 29);
        viewIdMap.put(R.id.tvFuelType, 30);
        viewIdMap.put(R.id.ivEditFuelType, 31);
        viewIdMap.put(R.id.dividerivEditFuelType, 32);
        viewIdMap.put(R.id.btnSave, 33);
        viewIdMap.put(R.id.flContent, 34);
    }

    public VehicleDetailsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 35 slots hold the root, the seven tagged views and the 27 ids in viewIdMap (1 + 7 + 27 =
        // 35); the count must cover the highest slot, 34.
        this(component, root, ViewDataBinding.mapBindings(component, root, 35, includes, viewIdMap));
    }

    private VehicleDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and cover slots 1 to
        // 34.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[9]
                , (Button) bindings[33]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[20]
                , (View) bindings[28]
                , (View) bindings[16]
                , (View) bindings[24]
                , (View) bindings[32]
                , (FrameLayout) bindings[34]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[31]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[23]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[4]
                , (Toolbar) bindings[10]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[1]
        );
        // Clears the tags data binding used to locate the seven click targets, now that each is
        // held in a field.
        vehicleNameContainer.setTag(null);
        colorView.setTag(null);
        fuelTypeView.setTag(null);
        makeView.setTag(null);
        plateView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        deleteView.setTag(null);
        setDefaultButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first rebind; no click listener is attached until a
        // rebind runs with a vehicle set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes the 0x3
     * mask in executeBindings and updates everything.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and it is routed to setVehicle; any other id returns
        // false so the caller knows this layout lacks that variable. A value that is not a
        // VehicleActionsViewModel throws ClassCastException here.
        if (6 == variableId) {
            setVehicle((VehicleActionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1 under the lock, so a rebind that sees the bit also
     * reads the new model. notifyPropertyChanged(6) informs property callbacks on this binding,
     * and requestRebind schedules executeBindings.
     */
    public void setVehicle(@Nullable VehicleActionsViewModel Vehicle) {
        this.vehicle = Vehicle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returns false because no observable object is tracked (the superclass got 0 local fields),
     * so only setVehicle and invalidateAll lead to rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a setVehicle during this rebind sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VehicleActionsViewModel Vehicle = this.vehicle;
        // Masks to the two bits in use; for example, 2 after invalidateAll or 1 after setVehicle
        // each give a non-zero value and a full listener update.
        long dirtyFlagsLocal = dirtyFlags & 0x3L;
        ModelClickListener vehicleOnColorClickAndroidViewViewOnClickListener = null;
        MakeClickListener vehicleOnNameClickAndroidViewViewOnClickListener = null;
        BoatNameClickListener vehicleOnFuelTypeClickAndroidViewViewOnClickListener = null;
        ColorClickListener vehicleOnPlateClickAndroidViewViewOnClickListener = null;
        FuelTypeClickListener vehicleOnSetDefaultClickAndroidViewViewOnClickListener = null;
        PlateClickListener vehicleOnMakeClickAndroidViewViewOnClickListener = null;
        SaveClickListener vehicleOnDeleteClickAndroidViewViewOnClickListener = null;
        // With a null model this block is skipped and every local stays null, so the block below
        // sets null listeners and clicks do nothing.
        if (dirtyFlagsLocal != 0) {
            if (Vehicle != null) {
                // The listener is created once and reused; its setVehicle returns the same object
                // for a non-null model.
                if (firstClickListener == null) {
                    firstClickListener = new ModelClickListener();
                    vehicleOnColorClickAndroidViewViewOnClickListener = firstClickListener;
                } else {
                    vehicleOnColorClickAndroidViewViewOnClickListener = firstClickListener;
                }vehicleOnColorClickAndroidViewViewOnClickListener = vehicleOnColorClickAndroidViewViewOnClickListener.setVehicle(Vehicle);
                if (secondClickListener == null) {
                    secondClickListener = new MakeClickListener();
                    vehicleOnNameClickAndroidViewViewOnClickListener = secondClickListener;
                } else {
                    vehicleOnNameClickAndroidViewViewOnClickListener = secondClickListener;
                }vehicleOnNameClickAndroidViewViewOnClickListener = vehicleOnNameClickAndroidViewViewOnClickListener.setVehicle(Vehicle);
                if (thirdClickListener == null) {
                    thirdClickListener = new BoatNameClickListener();
                    vehicleOnFuelTypeClickAndroidViewViewOnClickListener = thirdClickListener;
                } else {
                    vehicleOnFuelTypeClickAndroidViewViewOnClickListener = thirdClickListener;
                }vehicleOnFuelTypeClickAndroidViewViewOnClickListener = vehicleOnFuelTypeClickAndroidViewViewOnClickListener.setVehicle(Vehicle);
                if (fourthClickListener == null) {
                    fourthClickListener = new ColorClickListener();
                    vehicleOnPlateClickAndroidViewViewOnClickListener = fourthClickListener;
                } else {
                    vehicleOnPlateClickAndroidViewViewOnClickListener = fourthClickListener;
                }vehicleOnPlateClickAndroidViewViewOnClickListener = vehicleOnPlateClickAndroidViewViewOnClickListener.setVehicle(Vehicle);
                if (fifthClickListener == null) {
                    fifthClickListener = new FuelTypeClickListener();
                    vehicleOnSetDefaultClickAndroidViewViewOnClickListener = fifthClickListener;
                } else {
                    vehicleOnSetDefaultClickAndroidViewViewOnClickListener = fifthClickListener;
                }vehicleOnSetDefaultClickAndroidViewViewOnClickListener = vehicleOnSetDefaultClickAndroidViewViewOnClickListener.setVehicle(Vehicle);
                if (sixthClickListener == null) {
                    sixthClickListener = new PlateClickListener();
                    vehicleOnMakeClickAndroidViewViewOnClickListener = sixthClickListener;
                } else {
                    vehicleOnMakeClickAndroidViewViewOnClickListener = sixthClickListener;
                }vehicleOnMakeClickAndroidViewViewOnClickListener = vehicleOnMakeClickAndroidViewViewOnClickListener.setVehicle(Vehicle);
                if (seventhClickListener == null) {
                    seventhClickListener = new SaveClickListener();
                    vehicleOnDeleteClickAndroidViewViewOnClickListener = seventhClickListener;
                } else {
                    vehicleOnDeleteClickAndroidViewViewOnClickListener = seventhClickListener;
                }vehicleOnDeleteClickAndroidViewViewOnClickListener = vehicleOnDeleteClickAndroidViewViewOnClickListener.setVehicle(Vehicle);
            }
        }

        // Uses the same mask as above, so all seven listeners are replaced whenever any bit was
        // dirty. Pairing goes by handler, e.g. vehicleNameContainer gets the listener that calls
        // onNameClick and makeView the one that calls onMakeClick.
        if ((dirtyFlagsLocal) != 0) {
            vehicleNameContainer.setOnClickListener(vehicleOnNameClickAndroidViewViewOnClickListener);
            colorView.setOnClickListener(vehicleOnColorClickAndroidViewViewOnClickListener);
            fuelTypeView.setOnClickListener(vehicleOnFuelTypeClickAndroidViewViewOnClickListener);
            makeView.setOnClickListener(vehicleOnMakeClickAndroidViewViewOnClickListener);
            plateView.setOnClickListener(vehicleOnPlateClickAndroidViewViewOnClickListener);
            deleteView.setOnClickListener(vehicleOnDeleteClickAndroidViewViewOnClickListener);
            setDefaultButton.setOnClickListener(vehicleOnSetDefaultClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks on colorView to the stored model's onColorClick.
     */
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private VehicleActionsViewModel vehicle;

        /**
         * Returns null for a null model so the result can go straight to setOnClickListener and
         * clear the click handler.
         */
        public ModelClickListener setVehicle(VehicleActionsViewModel value) {
            this.vehicle = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on vehicle being non-null, which holds because executeBindings attaches this
            // listener only after giving it a non-null model.
            this.vehicle.onColorClick(arg0);
        }
    }

    /**
     * Forwards clicks on vehicleNameContainer to the stored model's onNameClick.
     */
    public static class MakeClickListener implements android.view.View.OnClickListener{
        private VehicleActionsViewModel vehicle;

        public MakeClickListener setVehicle(VehicleActionsViewModel value) {
            this.vehicle = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vehicle.onNameClick(arg0);
        }
    }

    /**
     * Forwards clicks on fuelTypeView to the stored model's onFuelTypeClick.
     */
    public static class BoatNameClickListener implements android.view.View.OnClickListener{
        private VehicleActionsViewModel vehicle;

        public BoatNameClickListener setVehicle(VehicleActionsViewModel value) {
            this.vehicle = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vehicle.onFuelTypeClick(arg0);
        }
    }

    /**
     * Forwards clicks on plateView to the stored model's onPlateClick.
     */
    public static class ColorClickListener implements android.view.View.OnClickListener{
        private VehicleActionsViewModel vehicle;

        public ColorClickListener setVehicle(VehicleActionsViewModel value) {
            this.vehicle = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vehicle.onPlateClick(arg0);
        }
    }

    /**
     * Forwards clicks on setDefaultButton to the stored model's onSetDefaultClick.
     */
    public static class FuelTypeClickListener implements android.view.View.OnClickListener{
        private VehicleActionsViewModel vehicle;

        public FuelTypeClickListener setVehicle(VehicleActionsViewModel value) {
            this.vehicle = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vehicle.onSetDefaultClick(arg0);
        }
    }

    /**
     * Forwards clicks on makeView to the stored model's onMakeClick.
     */
    public static class PlateClickListener implements android.view.View.OnClickListener{
        private VehicleActionsViewModel vehicle;

        public PlateClickListener setVehicle(VehicleActionsViewModel value) {
            this.vehicle = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vehicle.onMakeClick(arg0);
        }
    }

    /**
     * Forwards clicks on deleteView to the stored model's onDeleteClick.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private VehicleActionsViewModel vehicle;

        public SaveClickListener setVehicle(VehicleActionsViewModel value) {
            this.vehicle = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.vehicle.onDeleteClick(arg0);
        }
    }
}
