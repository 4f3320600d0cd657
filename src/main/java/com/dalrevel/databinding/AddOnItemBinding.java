/*
 * Binds the add-on detail layout to an AddonsViewModel and wires its add button and cancel image
 * to the view model's click handlers. Construction maps the layout's views into an eight-slot
 * array, passes them to AddOnsDetailBinding and marks every binding as pending. setViewModel or
 * setVariable then stores the view model and sets a dirty bit, and the rebind that follows runs
 * executeBindings. mDirtyFlags is the state these methods share: it is written under a lock and
 * cleared in one step when bindings execute.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.checkout.addOns.AddonsViewModel;
import com.mena.customer.R;

public class AddOnItemBinding extends AddOnsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slot 0 is the root, and slots 1 and 2 are the
     * tagged cancel image and add button, so the ID-only views start at slot 3 and the array needs
     * 8 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clContainer, 3);
        sViewsWithIds.put(R.id.ivAddOnImage, 4);
        sViewsWithIds.put(R.id.tvAddOnTitle, 5);
        sViewsWithIds.put(R.id.tvAddOnPrice, 6);
        sViewsWithIds.put(R.id.tvAddOnDescription, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // cached click listeners, rebound to the current view model
    @Nullable
    private AddOnSelectListener mViewModelOnAddToCartClickListener;
    @Nullable
    private AddOnActionListener mViewModelOnCloseClickListener;

    public AddOnItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the order the base constructor expects, not in index order; for example,
     * slot 1 becomes cancelImage and slot 4 becomes iconImage.
     */
    private AddOnItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, then tags the root with this
        // binding so it can be looked up from the view.
        this.addButton.setTag(null);
        this.cancelImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so the first executeBindings runs the listener step even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; bit 0x2 alone is enough to make executeBindings,
                // which tests the mask 0x3, redo all its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the same id that setViewModel notifies, is accepted; any other id
        // returns false so the caller knows the variable was not applied here.
        if (6 == variableId) {
            setViewModel((AddonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddonsViewModel viewModel) {
        // The field is written before the flag is set and the rebind requested, so the
        // executeBindings this triggers reads the new view model.
        this.mViewModel = viewModel;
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

    /**
     * Reusable add-to-cart handler. setValue returns null for a null view model, so its result can
     * be passed straight to setOnClickListener to detach the click.
     */
    public static class AddOnSelectListener implements View.OnClickListener{
        private AddonsViewModel value;
        public AddOnSelectListener setValue(AddonsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAddToCartClick(arg0);
        }
    }
    /**
     * Same pattern as AddOnSelectListener, but forwards to onCloseClick.
     */
    public static class AddOnActionListener implements View.OnClickListener{
        private AddonsViewModel value;
        public AddOnActionListener setValue(AddonsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setViewModel that arrives while views
        // are being bound sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        AddonsViewModel viewModel = mViewModel;
        AddOnSelectListener viewModelOnAddToCartClickListener = null;
        AddOnActionListener viewModelOnCloseClickListener = null;

        // Either bit triggers this step. With a view model, the cached listener objects are
        // created once and then re-pointed at it. With a null view model both locals stay null, so
        // both click listeners are removed below. Example: after setViewModel(vm) the flags are
        // 0x1, and 0x1 & 0x3 = 1, so both views get listeners bound to vm.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelOnCloseClickListener = (((mViewModelOnCloseClickListener == null) ? (mViewModelOnCloseClickListener = new AddOnActionListener()) : mViewModelOnCloseClickListener).setValue(viewModel));
                viewModelOnAddToCartClickListener = (((mViewModelOnAddToCartClickListener == null) ? (mViewModelOnAddToCartClickListener = new AddOnSelectListener()) : mViewModelOnAddToCartClickListener).setValue(viewModel));
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                this.addButton.setOnClickListener(viewModelOnAddToCartClickListener);
                this.cancelImage.setOnClickListener(viewModelOnCloseClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
