/*
 * Concrete binding for the parked location layout that maps the layout's views into slots, hands
 * them to the FragmentContainerBinding constructor, and tracks whether a rebind is pending. The
 * static table gives ids their slot numbers, and mapBindings fills a five-slot array from the
 * root. The private constructor then casts the slots into place and calls invalidateAll.
 * invalidateAll and executeBindings only set and clear the dirty flag under the object's lock, so
 * a rebind writes nothing to the views.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

public class ParkedLocationBindingImpl extends FragmentContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids here start at 1; each number is an index into the array
        // that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.tvParkedHere, 2);
        sViewsWithIds.put(R.id.ivMapPinCenterDefault, 3);
        sViewsWithIds.put(R.id.flContent, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ParkedLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four ids in sViewsWithIds, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParkedLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view's tag is cleared here, and setRootTag then ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this binding uses, so hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Only variable id 6 is recognised; any other id returns false, so callers learn that the
        // variable is not handled here. A non-null value of another type throws ClassCastException
        // at the cast.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.locations.GeocodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the constructor passed 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.locations.GeocodeViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock ends the pending state; no view is written during
            // the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
