/*
 * Concrete data binding for the wallet top-up sheet, built on AddAmountInWalletFragmentBinding.
 * The static id table tells mapBindings which slot of the bindings array each view fills, and the
 * private constructor casts those slots into the parent's view fields. Setting a
 * WalletFundViewModel sets a dirty bit and requests a rebind; executeBindings then reads and
 * clears the bits under the lock and, when the model changed or everything was invalidated, wires
 * the confirm and close buttons to cached listeners that forward clicks to the model.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for topping up the wallet: the amount input, the quick amounts and the top-up button.
 * Top-up and close call the view model.
 */
public class WalletAmountBinding extends AddAmountInWalletFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its index in the bindings array; index 0 is absent here because
        // it comes from the tagged root, giving 16 slots numbered 0 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDrag, 1);
        sViewsWithIds.put(R.id.ivAmountClose, 2);
        sViewsWithIds.put(R.id.tvAmountTitle, 3);
        sViewsWithIds.put(R.id.tvAmountSubtitle, 4);
        sViewsWithIds.put(R.id.vAmountDivider, 5);
        sViewsWithIds.put(R.id.rlAmountContent, 6);
        sViewsWithIds.put(R.id.clAmount, 7);
        sViewsWithIds.put(R.id.ivAmountCard, 8);
        sViewsWithIds.put(R.id.etAmount, 9);
        sViewsWithIds.put(R.id.tvAmountHint, 10);
        sViewsWithIds.put(R.id.llAmountContent, 11);
        sViewsWithIds.put(R.id.rvAmounts, 12);
        sViewsWithIds.put(R.id.vAmountDividerBottom, 13);
        sViewsWithIds.put(R.id.tvDeposit, 14);
        sViewsWithIds.put(R.id.btnTopUp, 15);
    }
    // listeners
    private TopUpClickListener mTopUpClickListener;
    private CloseClickListener mCloseClickListener;

    public WalletAmountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WalletAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean this binding observes no LiveData or observable fields, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag mapBindings used to find the container, then tags the root with this
        // binding so the binding can later be looked up from the view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 is the invalidate-all bit, and dropping a pending
                // 0x1 is harmless because executeBindings tests the 0x3 mask, which treats both
                // bits alike.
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
        // Only variable id 6 is applied; any other id returns false, and a value of the wrong type
        // for id 6 fails the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.wallet.fragment.WalletFundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.wallet.fragment.WalletFundViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers under the same id 6, then only schedules executeBindings
        // rather than running it here.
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
            // Copying and clearing under the lock means a setViewModel call during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.wallet.fragment.WalletFundViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            CloseClickListener closeClickListenerListener = null;
            if (viewModel != null) {
                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                // With a null model both branches are skipped and the locals stay null, so each
                // button is left with no click listener.
                closeClickListenerListener = mCloseClickListener.setValue(viewModel);
            }
            TopUpClickListener topUpClickListenerListener = null;
            if (viewModel != null) {
                if (mTopUpClickListener == null) {
                    mTopUpClickListener = new TopUpClickListener();
                }
                topUpClickListenerListener = mTopUpClickListener.setValue(viewModel);
            }
            this.confirmButton.setOnClickListener(topUpClickListenerListener);
            this.iconClose.setOnClickListener(closeClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class TopUpClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.wallet.fragment.WalletFundViewModel value;
        public TopUpClickListener setValue(com.dalrevel.feature.wallet.fragment.WalletFundViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTopUpClicked(arg0);
        }
    }
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.wallet.fragment.WalletFundViewModel value;
        public CloseClickListener setValue(com.dalrevel.feature.wallet.fragment.WalletFundViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
