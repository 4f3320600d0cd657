/*
 * Concrete binding for the car wash up-selling product layout that wires two click handlers to a
 * ProductViewModel. mapBindings fills nine slots from the root using the id table, and the private
 * constructor passes them to UpSellingCarWashProductFragmentBinding and requests a first rebind.
 * setViewModel stores the model, flags it dirty and requests another rebind. executeBindings then
 * takes and clears the flags under the lock and, when either flag is set, points the continue
 * button at onConfirmClick and the banner image at onCancelClick, reusing one listener object of
 * each kind.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel;
import com.mena.customer.R;

public class UpSellingCarWashBindingImpl extends UpSellingCarWashProductFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (contentLayout, bannerImage, continueButton) have no entry here; the listed
        // ids fill slots 3 to 8.
        sViewsWithIds.put(R.id.clContainer, 3);
        sViewsWithIds.put(R.id.nsvServiceOverview, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.rvProducts, 7);
        sViewsWithIds.put(R.id.rvProducts1, 8);
    }
    /**
     * Created on the first rebind that has a view model and reused afterwards; each later rebind
     * only swaps the view model they call.
     */
    private FirstClickListener mFirstListener;
    private SecondClickListener mSecondListener;

    public UpSellingCarWashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the three views without an entry in the table plus the six in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UpSellingCarWashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on the three views that have no table entry, before setRootTag ties
        // root to this binding.
        this.continueButton.setTag(null);
        this.contentLayout.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        // The first rebind sets both click listeners, or sets them to null if no view model has
        // been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2); executeBindings tests 0x3, so this flag alone rebinds both
                // listeners.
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
        // Id 6 is the same id that setViewModel announces; a non-null object that is not a
        // ProductViewModel throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the field count is 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel ViewModel) {
        // The field is assigned before the flag is set, so executeBindings, which reads viewModel
        // after taking the flags, sees the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps an earlier pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 6 changed, then asks the superclass to schedule
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setViewModel call during the rebind
            // leaves its flag for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductViewModel viewModel = this.viewModel;
        FirstClickListener confirmListener = null;
        SecondClickListener cancelListener = null;
        // Example: setViewModel(vm) sets 0x1, and 0x1 & 0x3 is nonzero, so with vm non-null both
        // listeners are built around vm; with a null model both stay null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mSecondListener == null) {
                mSecondListener = new SecondClickListener();
            }
            // setValue returns null only for a null model, which the guard above rules out, so
            // this gets the listener itself.
            cancelListener = mSecondListener.setValue(viewModel);
            if (mFirstListener == null) {
                mFirstListener = new FirstClickListener();
            }
            confirmListener = mFirstListener.setValue(viewModel);
        }
        // Runs whenever a flag is set, even with a null model, so clearing the model also removes
        // both click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.continueButton.setOnClickListener(confirmListener);
            this.bannerImage.setOnClickListener(cancelListener);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * The model stored by the last setValue; onClick calls into it, and the listener is only
         * attached while it is non-null.
         */
        private com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel viewModel;
        public FirstClickListener setValue(com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's confirm handler; executeBindings attaches
            // this listener to continueButton.
            this.viewModel.onConfirmClick(arg0); 
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel viewModel;
        public SecondClickListener setValue(com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel viewModel) {
            this.viewModel = viewModel;
            // Follows the same null rule as FirstClickListener.setValue.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onCancelClick; executeBindings attaches this listener to bannerImage.
            this.viewModel.onCancelClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
