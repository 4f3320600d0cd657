/*
 * Binds a vehicle make view model to the make selection screen. The back and clear icons and four
 * type tabs each get a click listener that forwards to that model. The constructor collects the
 * root and nineteen views with ids into an array and hands them to the base. setViewModel and
 * invalidateAll set dirty bits under a lock and request a rebind; executeBindings clears the bits
 * and sets or removes all six listeners together. The search field, brand list, divider and the
 * tab icons and texts are passed to the base but get no binding here.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the vehicle make screen. The back and close icons and the four type tabs call the
 * view model.
 */
public class VehicleMakeBinding extends FragmentSelectMakeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 19. Slot 0 is the root, so the array passed to mapBindings below
        // has 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.firstTab, 4);
        sViewsWithIds.put(R.id.firstTabIcon, 5);
        sViewsWithIds.put(R.id.firstTabText, 6);
        sViewsWithIds.put(R.id.secondTab, 7);
        sViewsWithIds.put(R.id.secondTabIcon, 8);
        sViewsWithIds.put(R.id.secondTabText, 9);
        sViewsWithIds.put(R.id.thirdTab, 10);
        sViewsWithIds.put(R.id.thirdTabIcon, 11);
        sViewsWithIds.put(R.id.thirdTabText, 12);
        sViewsWithIds.put(R.id.fourthTab, 13);
        sViewsWithIds.put(R.id.fourthTabIcon, 14);
        sViewsWithIds.put(R.id.fourthTabText, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.ivSearch, 17);
        sViewsWithIds.put(R.id.etSearch, 18);
        sViewsWithIds.put(R.id.rvBrands, 19);
    }
    // listeners
    private BackClickListener mBackClickListener;
    private CloseClickListener mCloseClickListener;
    private CarClickListener mCarClickListener;
    private BoatClickListener mBoatClickListener;
    private BikeClickListener mBikeClickListener;
    private OtherClickListener mOtherClickListener;

    public VehicleMakeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VehicleMakeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order. The divider (16) comes first, then
        // etSearch (18), the first tab group (4, 5, 6), the fourth (13, 14, 15), ivBack (1),
        // ivClear (3) and ivSearch (17), so the root from slot 0 is the twelfth view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // layoutRoot is the base field holding the slot-0 root. Its tag is cleared, and setRootTag
        // then ties the root view to this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // The first bind runs with whatever model is set by then. If there is none, all six
        // listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, which the 0x3 mask in
                // executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own dirty bits count, since sIncludes is null and there are no
        // included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one taken. A non-null value of another type makes the cast
        // throw, and other ids return false.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel ViewModel) {
        // mViewModel is declared by the base. It is written before bit 0x1 is set so the queued
        // bind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks on this binding that property 6 changed, then queues the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so nothing is observed and no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock. Bits set by a setter during the bind survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all six listeners point at the same model for this pass, even if
        // setViewModel runs meanwhile.
        com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel viewModel = this.mViewModel;
        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so all six listeners are
        // rebuilt. The setter's 0x1 passes the mask the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            BackClickListener backClickListenerListener = null;
            // Each listener is created only when a model exists. With a null model all six locals
            // stay null.
            if (viewModel != null) {
                if (mBackClickListener == null) {
                    mBackClickListener = new BackClickListener();
                }
                backClickListenerListener = mBackClickListener.setValue(viewModel);
            }
            BikeClickListener bikeClickListenerListener = null;
            if (viewModel != null) {
                if (mBikeClickListener == null) {
                    mBikeClickListener = new BikeClickListener();
                }
                bikeClickListenerListener = mBikeClickListener.setValue(viewModel);
            }
            BoatClickListener boatClickListenerListener = null;
            if (viewModel != null) {
                if (mBoatClickListener == null) {
                    mBoatClickListener = new BoatClickListener();
                }
                boatClickListenerListener = mBoatClickListener.setValue(viewModel);
            }
            CarClickListener carClickListenerListener = null;
            if (viewModel != null) {
                if (mCarClickListener == null) {
                    mCarClickListener = new CarClickListener();
                }
                carClickListenerListener = mCarClickListener.setValue(viewModel);
            }
            CloseClickListener closeClickListenerListener = null;
            if (viewModel != null) {
                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                closeClickListenerListener = mCloseClickListener.setValue(viewModel);
            }
            OtherClickListener otherClickListenerListener = null;
            if (viewModel != null) {
                if (mOtherClickListener == null) {
                    mOtherClickListener = new OtherClickListener();
                }
                otherClickListenerListener = mOtherClickListener.setValue(viewModel);
            }
            // Passing null removes a listener left from an earlier bind, so taps do nothing while
            // no model is set.
            this.ivBack.setOnClickListener(backClickListenerListener);
            this.ivClear.setOnClickListener(closeClickListenerListener);
            // Tab pairing: the first tab selects car, the second boat, the third bike and the
            // fourth other. The tab icons and texts inside each tab get no listener of their own.
            this.firstTab.setOnClickListener(carClickListenerListener);
            this.secondTab.setOnClickListener(boatClickListenerListener);
            this.thirdTab.setOnClickListener(bikeClickListenerListener);
            this.fourthTab.setOnClickListener(otherClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value;
        /**
         * Returns itself only for a non-null model, so its result can go straight to
         * setOnClickListener.
         */
        public BackClickListener setValue(com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Back taps call requestClear. The tapped view is not passed to the model.
            this.value.requestClear();
        }
    }
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value;
        public CloseClickListener setValue(com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Taps on ivClear call requestClose, with no arguments.
            this.value.requestClose();
        }
    }
    public static class CarClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value;
        public CarClickListener setValue(com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each tab listener calls its own select method with no arguments. Which tab appears
            // chosen is left to the model.
            this.value.selectCar();
        }
    }
    /**
     * Same shape as the other tab listeners. In this binding, value is set only from a non-null
     * model before the listener is attached.
     */
    public static class BoatClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value;
        public BoatClickListener setValue(com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectBoat();
        }
    }
    public static class BikeClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value;
        public BikeClickListener setValue(com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fired by thirdTab, as wired in executeBindings.
            this.value.selectBike();
        }
    }
    /**
     * Wired to fourthTab in executeBindings. Like the others, it is reused across binds with only
     * its value replaced.
     */
    public static class OtherClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value;
        public OtherClickListener setValue(com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectOther();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
