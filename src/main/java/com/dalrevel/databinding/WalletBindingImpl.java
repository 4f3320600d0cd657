/*
 * Binds the wallet screen to a WalletViewModel. LiveData values from the view model drive the
 * redeem button's enabled state and click handler, two label texts, an account view's visibility
 * and the top-up click handlers. Each observed value has a dirty bit that onFieldChange sets when
 * the value changes, and a full refresh or a new view model sets bits that cover every step.
 * executeBindings reads only what the dirty bits select before writing to the views. Two included
 * layouts act as children: they are invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this binding.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WalletBindingImpl extends WalletActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 35 slots. The ConstraintLayout in slot 7 hosts two included layouts, whose
        // bindings go into slots 9 and 10 in the order their names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(7
            , new String[] {"layout_empty_wallet_transaction", "loading_layout_loyalty_transaction"}
            , new int[] {9, 10}
            , new int[] {com.mena.customer.R.layout.layout_empty_wallet_transaction,
                com.mena.customer.R.layout.loading_layout_loyalty_transaction});
        // Views without a binding tag are located by these ids and stored in slot 8 and slots 11
        // to 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mena.customer.R.id.lLoadingDefaultCard, 8);
        sViewsWithIds.put(com.mena.customer.R.id.appbar, 11);
        sViewsWithIds.put(com.mena.customer.R.id.collapsingToolbar, 12);
        sViewsWithIds.put(com.mena.customer.R.id.rlofferView, 13);
        sViewsWithIds.put(com.mena.customer.R.id.tvWalletHeader, 14);
        sViewsWithIds.put(com.mena.customer.R.id.tvWalletBalance, 15);
        sViewsWithIds.put(com.mena.customer.R.id.toolbar, 16);
        sViewsWithIds.put(com.mena.customer.R.id.nsvContainer, 17);
        sViewsWithIds.put(com.mena.customer.R.id.clWalletView, 18);
        sViewsWithIds.put(com.mena.customer.R.id.llAddPayment, 19);
        sViewsWithIds.put(com.mena.customer.R.id.llManagePayment, 20);
        sViewsWithIds.put(com.mena.customer.R.id.ivCardIcon, 21);
        sViewsWithIds.put(com.mena.customer.R.id.ivPaymentDown, 22);
        sViewsWithIds.put(com.mena.customer.R.id.clWalletReward, 23);
        sViewsWithIds.put(com.mena.customer.R.id.tvPointsToWalletTitle, 24);
        sViewsWithIds.put(com.mena.customer.R.id.clWalletRewardRedeem, 25);
        sViewsWithIds.put(com.mena.customer.R.id.ivLoyalty, 26);
        sViewsWithIds.put(com.mena.customer.R.id.sflWalletRewardLoading, 27);
        sViewsWithIds.put(com.mena.customer.R.id.vBenefitAmount, 28);
        sViewsWithIds.put(com.mena.customer.R.id.vRedeem, 29);
        sViewsWithIds.put(com.mena.customer.R.id.vMinPoints, 30);
        sViewsWithIds.put(com.mena.customer.R.id.tvRecentTransactionHeader, 31);
        sViewsWithIds.put(com.mena.customer.R.id.tvViewAllRecentTransaction, 32);
        sViewsWithIds.put(com.mena.customer.R.id.rvWalletHistory, 33);
        sViewsWithIds.put(com.mena.customer.R.id.flContent, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private AddPaymentClickListener mAddPaymentListener;
    private ManagePaymentClickListener mManagePaymentListener;
    // listeners
    public static class AddPaymentClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.wallet.WalletViewModel value;
        public AddPaymentClickListener setValue(com.dalrevel.feature.wallet.WalletViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRedeemClick(arg0);
        }
    }
    /**
     * Works the same way as AddPaymentClickListener but forwards to onTopUpClick. A null view
     * model likewise yields a null listener.
     */
    public static class ManagePaymentClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.wallet.WalletViewModel value;
        public ManagePaymentClickListener setValue(com.dalrevel.feature.wallet.WalletViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTopUpClick(arg0);
        }
    }

    public WalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's views into a 35-entry array, filling the included bindings and id-based
        // views as well as tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private WalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are observed, ids 0 to 5, and onFieldChange handles them case by case.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dalrevel.databinding.SimpleLinearBinding) bindings[9]
            , (android.view.View) bindings[8]
            , (com.dalrevel.databinding.ShimmerLoadingBinding2) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.redeemButton.setTag(null);
        this.contentLayout.setTag(null);
        this.transactionContainer.setTag(null);
        this.topUpIcon.setTag(null);
        // Registers both included layouts as children of this binding.
        setContainedBinding(this.layoutEmptyTransactions);
        setContainedBinding(this.layoutTransactionsLoading);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.benefitAmountLabel.setTag(null);
        this.redeemLabel.setTag(null);
        this.topUpLabel.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 appears in every mask that executeBindings tests (0xdd, 0xc1, 0xc0,
                // 0xc4, 0xc8, 0xd0), so assigning it alone still refreshes every view. Both
                // children are invalidated as well, because their own flags are separate.
                mDirtyFlags = 0x80L;
        }
        layoutEmptyTransactions.invalidateAll();
        layoutTransactionsLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either child counts as pending here, because the children only run
        // through this binding's executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyTransactions.hasPendingBindings()) {
            return true;
        }
        if (layoutTransactionsLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.wallet.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.wallet.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40, like 0x80, is part of every mask, so a new view model makes the next pass
            // reread each LiveData, move each registration to the new instances and rebuild the
            // listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to both children, so LiveData that they observe follows the
        // same lifecycle as the LiveData observed here.
        layoutEmptyTransactions.setLifecycleOwner(lifecycleOwner);
        layoutTransactionsLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations in executeBindings: 0 is benefitAmountText, 2 is
        // accountVisible, 3 is redeemButtonText and 4 is canRedeem, whatever the handler names
        // say. Ids 1 and 5 are the two included bindings, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEmptyWalletLayout((com.dalrevel.databinding.SimpleLinearBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRewardsFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRedeemable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLoadingLayout((com.dalrevel.databinding.ShimmerLoadingBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks a change. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 feeds the 0xc1 mask, so the next pass rereads benefitAmountText and
                    // updates benefitAmountLabel only.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bits 0x2 here and 0x20 for layoutTransactionsLoading appear in no mask. They only make the binding
     * pending, so a pass runs and executeBindingsOn updates the child.
     */
    private boolean onChangeEmptyWalletLayout(com.dalrevel.databinding.SimpleLinearBinding EmptyWalletLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardsFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRewardsFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds the 0xc4 mask, so the next pass recomputes accountView's
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds the 0xc8 mask, so the next pass resets the text of
                    // redeemLabel.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedeemable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRedeemable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 feeds the 0xd0 mask, so the next pass resets whether redeemButton
                    // is enabled.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.dalrevel.databinding.ShimmerLoadingBinding2 LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a LiveData change that arrives
            // during this pass sets new bits and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what reach the views when the view model or one of
        // its LiveData fields is null.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAccountVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRedeemable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRedeemButtonText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBenefitAmountText = null;
        java.lang.String viewModelRedeemButtonTextGetValue = null;
        boolean viewModelRedeemableGetValue = false;
        boolean viewModelAccountVisibleGetValue = false;
        int viewModelRewardsFlag = 0;
        com.dalrevel.feature.wallet.WalletViewModel viewModel = this.mViewModel;
        int viewModelArrowVisibility = 0;
        java.lang.String viewModelBenefitAmountTextGetValue = null;
        AddPaymentClickListener viewModelRedeemClickAndroidViewViewOnClickListener = null;
        int viewModelAccountVisibleViewGONEViewVISIBLE = 0;
        ManagePaymentClickListener viewModelTopUpClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean androidxLifecycleMutableLiveDataJavaLangBooleanNull = null;
        java.lang.Boolean androidxLifecycleMutableLiveDataJavaLangBooleanNull_u3f = null;

        // Mask 0xdd covers every view-model-related bit but leaves out 0x2 and 0x20, so a change
        // in a child alone skips straight to the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0xddL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.benefitAmountText
                        viewModelBenefitAmountText = viewModel.benefitAmountText;
                    }
                    // Observes the LiveData under local id 0 so that its changes return through
                    // onFieldChange case 0. Passing null when there is no view model drops the
                    // previous observation.
                    updateLiveDataRegistration(0, viewModelBenefitAmountText);

                    if (viewModelBenefitAmountText != null) {
                        // read viewModel.benefitAmountText.getValue()
                        viewModelBenefitAmountTextGetValue = viewModelBenefitAmountText.getValue();
                    }
            }
            // Listeners depend only on the view model reference, not on any LiveData value, so
            // they are rebuilt only for a new view model (0x40) or a full refresh (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // When the view model is null this block is skipped and both locals stay
                        // null, so every view that takes one of these listeners below receives
                        // null.
                        viewModelRedeemClickAndroidViewViewOnClickListener = mAddPaymentListener;
                        if (viewModelRedeemClickAndroidViewViewOnClickListener == null) {
                            viewModelRedeemClickAndroidViewViewOnClickListener = new AddPaymentClickListener();
                            mAddPaymentListener = viewModelRedeemClickAndroidViewViewOnClickListener;
                        }
                        viewModelRedeemClickAndroidViewViewOnClickListener = viewModelRedeemClickAndroidViewViewOnClickListener.setValue(viewModel);
                        viewModelTopUpClickAndroidViewViewOnClickListener = mManagePaymentListener;
                        if (viewModelTopUpClickAndroidViewViewOnClickListener == null) {
                            viewModelTopUpClickAndroidViewViewOnClickListener = new ManagePaymentClickListener();
                            mManagePaymentListener = viewModelTopUpClickAndroidViewViewOnClickListener;
                        }
                        viewModelTopUpClickAndroidViewViewOnClickListener = viewModelTopUpClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountVisible
                        viewModelAccountVisible = viewModel.accountVisible;
                    }
                    // Registered under local id 2, which is why case 2 in onFieldChange sets bit
                    // 0x4.
                    updateLiveDataRegistration(2, viewModelAccountVisible);

                    if (viewModelAccountVisible != null) {
                        // read viewModel.accountVisible.getValue()
                        androidxLifecycleMutableLiveDataJavaLangBooleanNull = viewModelAccountVisible.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing or unset
                    // accountVisible value counts as hidden.
                    viewModelAccountVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataJavaLangBooleanNull);
                // Sets a local branch bit so that only the matching visibility getter is called
                // below. Example: accountVisible true adds 0x200, getShownVisibility is read and
                // getHiddenVisibility is skipped. These bits live only in the local copy and never
                // in mDirtyFlags.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelAccountVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redeemButtonText
                        viewModelRedeemButtonText = viewModel.redeemButtonText;
                    }
                    // Registered under local id 3, which matches case 3 in onFieldChange and bit
                    // 0x8.
                    updateLiveDataRegistration(3, viewModelRedeemButtonText);

                    if (viewModelRedeemButtonText != null) {
                        // read viewModel.redeemButtonText.getValue()
                        viewModelRedeemButtonTextGetValue = viewModelRedeemButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRedeem
                        viewModelRedeemable = viewModel.canRedeem;
                    }
                    // Registered under local id 4, which matches case 4 in onFieldChange and bit
                    // 0x10.
                    updateLiveDataRegistration(4, viewModelRedeemable);

                    if (viewModelRedeemable != null) {
                        // read viewModel.canRedeem.getValue()
                        androidxLifecycleMutableLiveDataJavaLangBooleanNull_u3f = viewModelRedeemable.getValue();
                    }

                    // A null canRedeem value unboxes to false, which leaves the redeem button
                    // disabled.
                    viewModelRedeemableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataJavaLangBooleanNull_u3f);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHiddenVisibility()
                    viewModelAccountVisibleViewGONEViewVISIBLE = viewModel.getHiddenVisibility();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShownVisibility()
                    viewModelArrowVisibility = viewModel.getShownVisibility();
                }
        }
        // Picks the getter result chosen by the branch bit above. With no view model, both results
        // stay 0 and accountView gets 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.accountVisible.getValue() ? viewModel.getShownVisibility() : viewModel.getHiddenVisibility()
                viewModelRewardsFlag = viewModelAccountVisibleGetValue ? viewModelArrowVisibility : viewModelAccountVisibleViewGONEViewVISIBLE;
        }

        if ((dirtyFlags & 0xd0L) != 0) {

                // Runs when canRedeem changed or the view model was replaced or refreshed.
                this.redeemButton.setEnabled(viewModelRedeemableGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The same ManagePaymentClickListener instance serves both topUpIcon and topUpLabel,
            // so a tap on either one calls onTopUpClick.
            this.redeemButton.setOnClickListener(viewModelRedeemClickAndroidViewViewOnClickListener);
            this.topUpIcon.setOnClickListener(viewModelTopUpClickAndroidViewViewOnClickListener);
            this.topUpLabel.setOnClickListener(viewModelTopUpClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.accountView.setVisibility(viewModelRewardsFlag);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // rebind does not disturb the label needlessly. A null value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitAmountLabel, viewModelBenefitAmountTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redeemLabel, viewModelRedeemButtonTextGetValue);
        }

        // Both children run on every pass regardless of the flags above, and each one decides for
        // itself whether it has pending work.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutEmptyTransactions);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutTransactionsLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.benefitAmountText
        flag 1 (0x2L): layoutEmptyTransactions
        flag 2 (0x4L): viewModel.accountVisible
        flag 3 (0x8L): viewModel.redeemButtonText
        flag 4 (0x10L): viewModel.canRedeem
        flag 5 (0x20L): layoutTransactionsLoading
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.accountVisible is false
        flag 9 (0x200L): viewModel.accountVisible is true
    flag mapping end*/
}
