/*
 * Binds a layout holding a text view and a SwitchCompat that has no data expressions. The public
 * constructor maps the view tree into a three-slot array: slot 0 is the root and slots 1 and 2
 * come from viewIdMap. The private constructor passes the cast views to the superclass and flags
 * the binding dirty, which schedules one rebind. executeBindings has nothing to apply, so it only
 * clears that flag.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

public class CallLateSettingsBinding extends CheckoutLateCallBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * the single bit in use.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvAllowCallLate, 1);
        viewIdMap.put(R.id.tbAllowCallLate, 2);
    }

    public CallLateSettingsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIdMap));
    }

    private CallLateSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tag the inflater left on the root layout; setRootTag then tags the root view
        // with this binding so it can be looked up from the view.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
