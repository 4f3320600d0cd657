/*
 * Binds a checkout item layout to a CheckoutViewModel, so that tapping iconImage calls
 * onServiceNoteCloseClick. setViewModel or setVariable sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings consumes these bits under the lock and attaches
 * the listener, or removes it when the view model is null.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevel.feature.checkout.CheckoutViewModel;
import com.mena.customer.R;

public class CheckoutNoteBinding extends CheckoutItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only tvServiceNote is found by id, at index 2. Container and iconImage sit at indexes 0
        // and 1, and the constructor resets their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvServiceNote, 2);
    }
    /**
     * One listener instance is kept and reused; each rebind that has a view model points it at the
     * current one.
     */
    private CheckoutClickListener mViewModelOnServiceNoteCloseClickListener;
    /**
     * Every bit starts set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public CheckoutNoteBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent The binding component.
     * @param root             The root object.
     * @param bindings         The lists of views.
     */
    private CheckoutNoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches onFieldChange reporting no change for any field.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.container.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable CheckoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the view model's variable id, which setVariable also checks.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full rebind reattaches the listener just as a
            // new view model does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by a concurrent setViewModel
            // trigger a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.checkout.CheckoutViewModel viewModel = this.mViewModel;
        CheckoutClickListener viewModelOnServiceNoteCloseClickAndroidViewViewAndroidKtXCheckoutNoteBindingViewModelOnServiceNoteCloseClickAndroidViewViewViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                if (mViewModelOnServiceNoteCloseClickListener == null) {
                    mViewModelOnServiceNoteCloseClickListener = new CheckoutClickListener();
                }
                viewModelOnServiceNoteCloseClickAndroidViewViewAndroidKtXCheckoutNoteBindingViewModelOnServiceNoteCloseClickAndroidViewViewViewModel = mViewModelOnServiceNoteCloseClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the view model is null the local stays null, which removes any click handler
            // from iconImage.
            this.iconImage.setOnClickListener(viewModelOnServiceNoteCloseClickAndroidViewViewAndroidKtXCheckoutNoteBindingViewModelOnServiceNoteCloseClickAndroidViewViewViewModel);
        }
    }
    // Listener Stub Implementations
    public static class CheckoutClickListener implements android.view.View.OnClickListener{
        private CheckoutViewModel value;
        public CheckoutClickListener setValue(CheckoutViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the result can be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onServiceNoteCloseClick(arg0);
        }
    }
}
