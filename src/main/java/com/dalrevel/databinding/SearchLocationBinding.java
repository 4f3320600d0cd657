/*
 * Binds a place-search layout to a search view model. It maps seven slots, one of them an included
 * layout, and routes taps on the back icon to the view model's requestClose. Invalidation, pending
 * checks, the lifecycle owner and each bind pass are all passed on to the included binding. Three
 * dirty bits are used: 0x1 when the included binding reports a change, 0x2 when a new view model
 * is set, and 0x4 for a full invalidation. executeBindings takes and clears these bits under the
 * instance lock.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for searching a place. The back icon asks the view model to close.
 */
public class SearchLocationBinding extends SearchLocationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout table is sized for the same seven slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The root, slot 0, includes one layout whose binding goes into slot 1. The constructor
        // casts that slot to LoadingListBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_saved_addresses_new"},
            new int[] {1},
            new int[] {R.layout.layout_saved_addresses_new});
        // These ids map to slots 2 through 6, and the private constructor casts the slots by the
        // same indexes. Changing an index here means changing the cast there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // listeners
    private CloseClickListener mCloseClickListener;

    public SearchLocationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the included binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalrevel.databinding.LoadingListBinding) bindings[1]
            );
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.includedAddress);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings pass installs the back-icon listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, so its views rebind together with this one.
        includedAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the included one has dirty bits.
        if (includedAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id accepted for the view model. Any other id returns false, telling the caller
        // that the variable does not belong here.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.locations.searchLocation.SearchLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.locations.searchLocation.SearchLocationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id 6 that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down so the included binding observes under the same owner.
        includedAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedAddress((com.dalrevel.databinding.LoadingListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedAddress(com.dalrevel.databinding.LoadingListBinding IncludedAddress, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock, so a change made during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.locations.searchLocation.SearchLocationViewModel viewModel = this.viewModel;
        // After setViewModel the bits are 0x2, and 0x2 & 0x6 is nonzero, so the listener is
        // rebound. After only an included change the bits are 0x1, and 0x1 & 0x6 is 0, so the
        // listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            CloseClickListener closeClickListenerListener = null;
            // With a null view model the listener stays null, which clears the back icon's click
            // listener.
            if (viewModel != null) {
                // A single listener object is created lazily and reused; setValue only swaps its
                // target.
                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                closeClickListenerListener = mCloseClickListener.setValue(viewModel);
            }
            this.ivBack.setOnClickListener(closeClickListenerListener);
        }
        // Runs the included binding's pass after this binding's own.
        executeBindingsOn(includedAddress);
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.locations.searchLocation.SearchLocationViewModel value;
        public CloseClickListener setValue(com.dalrevel.feature.locations.searchLocation.SearchLocationViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings clears the listener rather than
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.requestClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
