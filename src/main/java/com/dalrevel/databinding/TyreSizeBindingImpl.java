/*
 * Concrete binding for the tyre size layout: it maps the inflated views into the base class's
 * constructor and keeps the dirty-flag state the data binding runtime drives. The public
 * constructor asks mapBindings for a fourteen-slot array, using sViewsWithIds for slots 1 to 13,
 * and the private one casts those slots into the base constructor and keeps the root as
 * mboundView0. The layout has no binding expressions or observed fields, so invalidateAll only
 * sets flag 0 and requests a rebind, and executeBindings just clears the flags.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

public class TyreSizeBindingImpl extends TyreSizeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the mapped array; slot 0 is absent because it is the root, kept
        // below as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.clContainer, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivTyreSizeBackground, 5);
        sViewsWithIds.put(R.id.etWidth1, 6);
        sViewsWithIds.put(R.id.etWidth2, 7);
        sViewsWithIds.put(R.id.etWidth3, 8);
        sViewsWithIds.put(R.id.etProfile1, 9);
        sViewsWithIds.put(R.id.etProfile2, 10);
        sViewsWithIds.put(R.id.etRim1, 11);
        sViewsWithIds.put(R.id.etRim2, 12);
        sViewsWithIds.put(R.id.tvNeedHelp, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TyreSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the 13 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TyreSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; arguments follow the base constructor's order, not slot order, e.g.
        // the container from slot 2 comes first and the width fields from slots 6 to 8 come after
        // the profile and rim fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // The root is not passed to the base constructor, so this class keeps its own reference to
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the runtime used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 marks a full rebind; hasPendingBindings stays true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is never an observed field whose change should trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset because no view values depend on variables in this layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
