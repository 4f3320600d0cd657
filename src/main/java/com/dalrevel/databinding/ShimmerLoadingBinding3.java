/*
 * Binds a loading layout whose root is a ShimmerFrameLayout holding one LinearLayout. There are no
 * variables, so a bind pass only clears the flag set by invalidateAll.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShimmerLoadingBinding3 extends ShimmerBinding3  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
                                                                            @Nullable
        private static final android.util.SparseIntArray sparseIds;
                                                               // views
        @NonNull
        private final android.widget.LinearLayout loadingContainer;
                                                               static {
                                                                       // Both tables are null because there are no includes
                                                                       // and no id-only views; both slots are found through
                                                                       // their layout tags.
                                                                       includedLayouts = null;
                                                                       sparseIds = null;
    }
                                                               private long dirtyFlags = -1L;public ShimmerLoadingBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the shimmer root at 0 and the LinearLayout at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIds));
                                                               }
            private ShimmerLoadingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                                ,(com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
                );
        // loadingContainer is kept only in this class, while the shimmer root reaches the parent
        // class through the super call.
        this.loadingContainer = (android.widget.LinearLayout) bindings[1];
        this.loadingContainer.setTag(null);
        // Both tags are cleared once the views are held in fields.
        this.shimmerContainer.setTag(null);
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
        // Reports success for every id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
