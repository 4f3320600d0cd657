/*
 * Binds a layout whose only slot is a LinearLayout root, with no variables and no observed fields.
 * A bind pass only clears the single dirty bit set by invalidateAll.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends SimpleLinearBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
                                                                            @Nullable
        private static final android.util.SparseIntArray sparseIds;
                                                               static {
                                                                       // Both tables are null because there are no includes
                                                                       // and no id-only views, only the root in slot 0.
                                                                       includedLayouts = null;
                                                                       sparseIds = null;
    }
                                                               private long dirtyFlags = -1L;public LinearContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root, found through its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIds));
                                                               }
            private LinearContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
                                ,(android.widget.LinearLayout) bindings[0]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
                                                               }
                                       
        @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. Clearing the flag under the lock is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
