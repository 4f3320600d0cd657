/*
 * Wires the call action of a cancelled order banner to an OrderTrackingViewModel. setViewModel
 * stores the model, sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2.
 * executeBindings runs when either bit is set. It attaches a reused CallClickListener to the
 * action text, or a null listener when no model is set.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the cancelled order banner. Its call action calls the view model.
 */
public class OrderCancelledBinding extends TrackingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCancelledMessage, 1);
        // Two ids take slots 1 and 2 after the root in slot 0, so mapBindings is asked for 3.
        sViewsWithIds.put(R.id.tvCancelledAction, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The action text in slot 2 is also passed to the superclass, so both references point to the
     * same view. The listener is set through this one.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private CallClickListener mCallClickListener;

    public OrderCancelledBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderCancelledBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1, but the 0x3 check in executeBindings
                // still passes.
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
        // Only id 6 is accepted, the same id that notifyPropertyChanged reports. Other ids return
        // false, and a value of another type fails the cast.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.tracking.OrderTrackingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.tracking.OrderTrackingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Read after the flags are cleared, so a model set during this pass is either applied now
        // or flagged for the next pass.
        com.dalrevel.feature.tracking.OrderTrackingViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            CallClickListener callClickListenerListener = null;
            if (viewModel != null) {
                if (mCallClickListener == null) {
                    mCallClickListener = new CallClickListener();
                }
                callClickListenerListener = mCallClickListener.setValue(viewModel);
            }
            // A null listener here removes any earlier handler when the model is null.
            this.mboundView2.setOnClickListener(callClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class CallClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.tracking.OrderTrackingViewModel value;
        public CallClickListener setValue(com.dalrevel.feature.tracking.OrderTrackingViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the handler with the same
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCallClick. value is non-null while attached, since
            // only a non-null model yields this listener.
            this.value.onCallClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
