/*
 * Binds a tyre list view model to the tyre selection screen by attaching four click listeners that
 * forward taps to that model. mapBindings collects the root and ten views with ids into an array,
 * which is handed to the base class. The setter and invalidateAll set dirty bits under a lock and
 * request a rebind. executeBindings then reads and clears those bits and sets or clears all four
 * listeners in one pass. Each listener object is created the first time it is needed and kept for
 * later binds.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for choosing a tyre: the size, brands, sort and list. Back, close, sort and the size call
 * the view model.
 */
public class TyreSizeBinding2 extends TyreSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 10. Slot 0 is the root ConstraintLayout, which has no id entry, so
        // the array passed to mapBindings below has 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTyreBack, 1);
        sViewsWithIds.put(R.id.tvTyreSize, 2);
        sViewsWithIds.put(R.id.ivTyreClose, 3);
        sViewsWithIds.put(R.id.tvTyreRoute, 4);
        sViewsWithIds.put(R.id.rvTyreBrands, 5);
        sViewsWithIds.put(R.id.tvTyreCount, 6);
        sViewsWithIds.put(R.id.ivTyreSort, 7);
        sViewsWithIds.put(R.id.rvTyres, 8);
        sViewsWithIds.put(R.id.ivTyreEmpty, 9);
        sViewsWithIds.put(R.id.tvTyreEmpty, 10);
    }
    // listeners
    private BackClickListener mBackClickListener;
    private CloseClickListener mCloseClickListener;
    private SortClickListener mSortClickListener;
    private TyreSizeClickListener mTyreSizeClickListener;

    public TyreSizeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TyreSizeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not in slot order. The root from slot
        // 0 comes first, then slot 1 (ivTyreBack), 9 (ivTyreEmpty), 3 (ivTyreClose), 7
        // (ivTyreSort), 8, 5, 2, 10, 4 and 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's tag once mapping is done. setRootTag then links the root view back to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind. Listeners are set from whatever model is present when it runs,
        // possibly none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. It replaces the all-ones initial value, so only bits
                // inside the 0x3 mask remain.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. There are no included bindings to check.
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
        // Routes variable id 6 to setTyreSelectItem; a non-null object of another type makes the
        // cast throw ClassCastException. Any other id returns false.
        if (6 == variableId) {
            setTyreSelectItem((com.dalrevel.feature.home.tyreSize.TyreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTyreSelectItem(@Nullable com.dalrevel.feature.home.tyreSize.TyreListViewModel TyreSelectItem) {
        // tyreSelectItem is declared by the base. It is written before the dirty bit so the bind
        // that follows reads the new model.
        this.tyreSelectItem = TyreSelectItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding that property 6 changed, then queues the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was told of 0 local fields, so nothing is observed and no field change asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter running during the bind sets new bits
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all four listeners forward to the same model, even if the setter runs
        // mid-bind.
        com.dalrevel.feature.home.tyreSize.TyreListViewModel tyreSelectItem = this.tyreSelectItem;
        // 0x3 covers both the setter bit 0x1 and the full-rebind bit 0x2. For example, after
        // setTyreSelectItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so every listener is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            BackClickListener backClickListenerListener = null;
            // With a null model all four locals stay null. The setOnClickListener calls below then
            // remove any listeners left from an earlier bind.
            if (tyreSelectItem != null) {
                if (mBackClickListener == null) {
                    mBackClickListener = new BackClickListener();
                }
                backClickListenerListener = mBackClickListener.setValue(tyreSelectItem);
            }
            CloseClickListener closeClickListenerListener = null;
            if (tyreSelectItem != null) {
                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                closeClickListenerListener = mCloseClickListener.setValue(tyreSelectItem);
            }
            SortClickListener sortClickListenerListener = null;
            if (tyreSelectItem != null) {
                if (mSortClickListener == null) {
                    mSortClickListener = new SortClickListener();
                }
                sortClickListenerListener = mSortClickListener.setValue(tyreSelectItem);
            }
            TyreSizeClickListener tyreSizeClickListenerListener = null;
            if (tyreSelectItem != null) {
                if (mTyreSizeClickListener == null) {
                    mTyreSizeClickListener = new TyreSizeClickListener();
                }
                tyreSizeClickListenerListener = mTyreSizeClickListener.setValue(tyreSelectItem);
            }
            // Pairs views with actions: brandIcon gets back, checkIcon gets close, warrantyIcon
            // gets sort and titleText gets the size click. These four base fields are the only
            // views this method touches.
            this.brandIcon.setOnClickListener(backClickListenerListener);
            this.checkIcon.setOnClickListener(closeClickListenerListener);
            this.warrantyIcon.setOnClickListener(sortClickListenerListener);
            this.titleText.setOnClickListener(tyreSizeClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyreListViewModel value;
        public BackClickListener setValue(com.dalrevel.feature.home.tyreSize.TyreListViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to onBackClick. value is non-null here, because this binding
            // sets it only from a non-null model before attaching the listener.
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Like the other three listeners, it holds one model. Across binds only that value is
     * replaced; the object itself is kept.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyreListViewModel value;
        public CloseClickListener setValue(com.dalrevel.feature.home.tyreSize.TyreListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onCloseClick; closing is left entirely to the model.
            this.value.onCloseClick(arg0);
        }
    }
    /**
     * Attached only to warrantyIcon. The click goes to onSortClick with the view, and the model
     * does the sorting.
     */
    public static class SortClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyreListViewModel value;
        public SortClickListener setValue(com.dalrevel.feature.home.tyreSize.TyreListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSortClick(arg0);
        }
    }
    public static class TyreSizeClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyreListViewModel value;
        /**
         * The same null rule as the other setValue methods: a null model yields no listener.
         */
        public TyreSizeClickListener setValue(com.dalrevel.feature.home.tyreSize.TyreListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after a non-null model was stored, as with the other three listeners.
            this.value.onTyreSizeClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
