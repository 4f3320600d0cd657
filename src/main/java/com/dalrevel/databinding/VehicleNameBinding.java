/*
 * Binds the vehicle name layout to a VehicleNameViewModel and turns taps on its three image views
 * into view model requests. Construction maps the views, creates three PositionClickListeners with
 * positions 1 to 3 and marks the bindings pending; the first executeBindings attaches those
 * listeners. onItemClick maps each position to a call on whichever view model is stored at the
 * moment of the tap, so setViewModel only stores the view model and flags a rebind.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.clicklistener.PositionClickListener;
import com.dalrevel.feature.vehicles.vehicleName.VehicleNameViewModel;
import com.mena.customer.R;

public class VehicleNameBinding extends VehicleNameFragmentBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root takes slot 0 and the three tagged image views take slots 1 to 3, so the ID-only
     * container and name field take slots 4 and 5 of a six-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clContainer, 4);
        sViewsWithIds.put(R.id.etName, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners, each reporting its position to onItemClick
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public VehicleNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VehicleNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        // Clears the mapping tags on the three image views before listeners are attached to them.
        this.ivClear.setTag(null);
        this.ivBack.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 3);
        // Each listener is created once, with this binding as callback and a fixed position,
        // before invalidateAll so the first executeBindings can attach it.
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        VehicleNameViewModel viewModel = mViewModel;



        // Positions map to views through executeBindings: 1 is ivBack and 3 is ivIcon, both of
        // which call requestClose, while 2 is ivClear, which calls requestClear.
        switch(position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestClose();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestClear();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestClose();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 6 is cast to VehicleNameViewModel and stored; other ids return false.
        if (6 == variableId) {
            setViewModel((VehicleNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VehicleNameViewModel viewModel) {
        // Sets bit 0x1, which executeBindings does not test, so the listeners stay attached as
        // they are and only the stored view model changes.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a flag raised during this pass triggers a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }



        // Only bit 0x2, set by invalidateAll, reattaches the listeners; a flags value of 0x1 from
        // setViewModel alone passes through with no view changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClear.setOnClickListener(mCallback3);
            this.ivBack.setOnClickListener(mCallback2);
            this.ivIcon.setOnClickListener(mCallback4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
