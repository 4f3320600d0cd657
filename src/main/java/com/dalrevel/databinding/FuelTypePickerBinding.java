/*
 * Binds a layout with an image, two text views, a RecyclerView, a WheelPickerView and a Button
 * that has no data expressions. The public constructor has mapBindings fill a seven-slot array
 * from viewIdMap, with slot 0 as the root, and the private one casts each slot into the superclass
 * constructor. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under a lock
 * on this binding: the first sets it, the second reads it and the third clears it.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.external.wheelPicker.WheelPickerView;

import com.mena.customer.R;

public class FuelTypePickerBinding extends FragmentVehicleOrderInfoBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.tvType, 2);
        viewIdMap.put(R.id.rvFuelTypes, 3);
        viewIdMap.put(R.id.tvAmount, 4);
        viewIdMap.put(R.id.pickerAmount, 5);
        viewIdMap.put(R.id.btnConfirm, 6);
    }

    public FuelTypePickerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The size 7 is one more than the highest slot in viewIdMap (6); a smaller array would
        // have no room for the Button at slot 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewIdMap));
    }

    private FuelTypePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the Button from slot 6
        // comes first and the root from slot 0 second.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (WheelPickerView) bindings[5]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only marks the binding clean, so
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
