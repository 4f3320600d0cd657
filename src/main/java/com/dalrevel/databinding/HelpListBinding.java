/*
 * Binds a help list layout whose only mapped views are the ConstraintLayout root and a
 * RecyclerView found by id. It accepts a ContactUsViewModel under variable id 6, but
 * setContactItem neither stores it nor marks anything dirty. As a result, executeBindings has no
 * work beyond clearing the flags left by the constructor's initial invalidate.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

public class HelpListBinding extends ContactUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reads as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvItems, 1);
    }

    public HelpListBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root and slot 1 is rvItems, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HelpListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings){
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );


        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used during mapping. setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (value 2) is the only flag this binding uses, standing for a full rebind.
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
            // Returns true only for id 6. Any other id returns false, which signals that this
            // layout does not declare that variable.
            if (6 == variableId) {
                setContactItem((com.dalrevel.feature.help.fragment.ContactUsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Takes the model but keeps no reference and sets no bit, so hasPendingBindings is not
     * affected by this call.
     */
    @Override
    public void setContactItem(@Nullable com.dalrevel.feature.help.fragment.ContactUsViewModel ContactItem) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
