/*
 * Binds the engine size layout to an EngineSizeViewModel and turns two view clicks into calls on
 * it. setEngineSize, called directly or through setVariable with id 6, stores the model and raises
 * bit 0x1. executeBindings then wraps the model in two reusable listener objects and sets them on
 * the back icon and the subtitle text. The listeners are created once and only have their model
 * swapped on later passes. A null model leaves both views with no click listener.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for choosing the engine size. The back icon and the where-to-find link call the view
 * model.
 */
public class EngineSizeFragmentBinding2 extends EngineSizeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivEngineBack, 1);
        sViewsWithIds.put(R.id.tvEngineTitle, 2);
        sViewsWithIds.put(R.id.tvEngineSubtitle, 3);
        sViewsWithIds.put(R.id.sflEngineSizes, 4);
        sViewsWithIds.put(R.id.rvEngineSizes, 5);
        sViewsWithIds.put(R.id.llEngineEmpty, 6);
        sViewsWithIds.put(R.id.tvEngineEmptyTitle, 7);
        sViewsWithIds.put(R.id.tvEngineEmptySubtitle, 8);
    }
    // listeners
    private BackClickListener mBackClickListener;
    private WhereClickListener mWhereClickListener;

    public EngineSizeFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at 0 and the eight views from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EngineSizeFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all and 0x1 means the model changed. executeBindings acts
                // when either bit is set, which it checks with the mask 0x3.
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
        // Id 6 is the only variable. Other ids return false, and a value of another type fails the
        // cast.
        if (6 == variableId) {
            setEngineSize((com.dalrevel.feature.home.engineSize.EngineSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEngineSize(@Nullable com.dalrevel.feature.home.engineSize.EngineSizeViewModel EngineSize) {
        this.engineSize = EngineSize;
        synchronized(this) {
            // Raised before property 6 is notified so the scheduled rebind sees the model as
            // changed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.home.engineSize.EngineSizeViewModel engineSize = this.engineSize;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // listeners are set even if no model was given; in that case both become null.
        if ((dirtyFlags & 0x3L) != 0) {
            BackClickListener backClickListenerListener = null;
            if (engineSize != null) {
                // Created on the first non-null model and then reused, so later passes allocate
                // nothing.
                if (mBackClickListener == null) {
                    mBackClickListener = new BackClickListener();
                }
                backClickListenerListener = mBackClickListener.setValue(engineSize);
            }
            WhereClickListener whereClickListenerListener = null;
            if (engineSize != null) {
                if (mWhereClickListener == null) {
                    mWhereClickListener = new WhereClickListener();
                }
                whereClickListenerListener = mWhereClickListener.setValue(engineSize);
            }
            // Setting null removes any earlier listener, so clearing the model also disables both
            // clicks.
            this.backButton.setOnClickListener(backClickListenerListener);
            this.subtitleText.setOnClickListener(whereClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.engineSize.EngineSizeViewModel value;
        public BackClickListener setValue(com.dalrevel.feature.home.engineSize.EngineSizeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onCloseClick on the model stored by the last setValue.
            this.value.onCloseClick(arg0);
        }
    }
    /**
     * Set on the subtitle text; a click there calls onConfirmClick on the stored model.
     */
    public static class WhereClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.engineSize.EngineSizeViewModel value;
        public WhereClickListener setValue(com.dalrevel.feature.home.engineSize.EngineSizeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
