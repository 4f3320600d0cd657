/*
 * Binds a vehicle make and model selection screen to a VehicleModelViewModel and forwards taps on
 * three image views to it. Construction maps the layout's views into a 12-slot array, creates one
 * PositionClickListener per image view and requests a first pass, and that pass attaches the
 * listeners. Clicks arrive in onItemClick with the listener's id and act on whichever view model
 * is set at that moment, so replacing the view model needs no rebinding. mDirtyFlags is shared,
 * under the object's lock, between the methods that mark work and executeBindings, which consumes
 * it.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevel.clicklistener.PositionClickListener;
import com.mena.customer.R;

public class MakeModelBindingImpl extends SelectModelBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id, and each entry gives that view's
        // slot in the bindings array, here 4 to 11. Slot 0 is the root and slots 1 to 3 are the
        // three image views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContainer, 4);
        sViewsWithIds.put(R.id.tvVehicleHeader, 5);
        sViewsWithIds.put(R.id.tvMake, 6);
        sViewsWithIds.put(R.id.vMakeDivider, 7);
        sViewsWithIds.put(R.id.etSearch, 8);
        sViewsWithIds.put(R.id.tvSkip, 9);
        sViewsWithIds.put(R.id.vSkipDivider, 10);
        sViewsWithIds.put(R.id.rvModels, 11);
    }

    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full rebind. The constructor's
     * invalidateAll replaces this -1 start with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;


    public MakeModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-element array, and each slot is cast to its view
        // type in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MakeModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.ivSearch.setTag(null);
        this.ivClear.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // The ids 1, 2 and 3 are the sourceId values that onItemClick switches on. As paired in
        // executeBindings, 1 belongs to ivClear, 2 to ivSearch and 3 to ivBack.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so any pending 0x1 bit is dropped,
                // and executeBindings never reads 0x1 anyway.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 6 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (6 == variableId) {
            setMakeModelViewModel((com.dalrevel.feature.vehicles.makeModel.VehicleModelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMakeModelViewModel(@Nullable com.dalrevel.feature.vehicles.makeModel.VehicleModelViewModel MakeModelViewModel) {
        this.makeModelViewModel = MakeModelViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so this rebind changes no view. The new
            // view model is picked up when the next click is handled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A setter that runs during this pass
            // sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only when bit 0x2 is set, which happens after invalidateAll,
        // as run by the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback3);
            this.ivClear.setOnClickListener(mCallback1);
            this.ivSearch.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field into a local and checks it for null. A click that arrives
        // before any view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dalrevel.feature.vehicles.makeModel.VehicleModelViewModel makeModelViewModel = this.makeModelViewModel;
                boolean makeModelViewModelJavaLangObjectNull = false;

                makeModelViewModelJavaLangObjectNull = (makeModelViewModel) != (null);
                if (makeModelViewModelJavaLangObjectNull) {
                    makeModelViewModel.requestClear();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dalrevel.feature.vehicles.makeModel.VehicleModelViewModel makeModelViewModel = this.makeModelViewModel;
                boolean makeModelViewModelJavaLangObjectNull = false;

                makeModelViewModelJavaLangObjectNull = (makeModelViewModel) != (null);
                if (makeModelViewModelJavaLangObjectNull) {
                    makeModelViewModel.requestClose();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dalrevel.feature.vehicles.makeModel.VehicleModelViewModel makeModelViewModel = this.makeModelViewModel;
                boolean makeModelViewModelJavaLangObjectNull = false;

                makeModelViewModelJavaLangObjectNull = (makeModelViewModel) != (null);
                if (makeModelViewModelJavaLangObjectNull) {
                    makeModelViewModel.requestClear();
                }
                break;
            }
        }
    }
}
