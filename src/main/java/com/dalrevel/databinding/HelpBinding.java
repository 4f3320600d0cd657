/*
 * Wires the help sheet's handle bar to the help view model. setViewModel stores the model, raises
 * a dirty bit and requests a rebind. The later bind pass builds or reuses one CloseClickListener
 * pointing at the model and sets it on the handle. If the model is null, the handle gets no click
 * listener.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the order help sheet. The handle bar closes it through the view model.
 */
public class HelpBinding extends HelpFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the handle; it is passed to the base class and also kept here as mboundView1
        // for the click listener.
        sViewsWithIds.put(R.id.vHelpHandle, 1);
        sViewsWithIds.put(R.id.tvHelpDate, 2);
        sViewsWithIds.put(R.id.rvHelp, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    private CloseClickListener mCloseClickListener;

    public HelpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means the model changed; the bind pass
                // reacts to either through mask 0x3.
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
        // Only variable id 6 is accepted; for any other id nothing is stored and false is
        // returned.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.tracking.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.tracking.help.HelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The lock guards mDirtyFlags because a setter may run on a different thread from the bind
        // pass.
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
        com.dalrevel.feature.tracking.help.HelpViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            CloseClickListener closeClickListenerListener = null;
            if (viewModel != null) {
                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                closeClickListenerListener = mCloseClickListener.setValue(viewModel);
            }
            // When the model is null the local stays null, which removes any earlier click
            // listener from the handle.
            this.mboundView1.setOnClickListener(closeClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.tracking.help.HelpViewModel value;
        public CloseClickListener setValue(com.dalrevel.feature.tracking.help.HelpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is only attached while value is non-null, because setValue returns
            // null for a null model.
            this.value.onCloseClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
