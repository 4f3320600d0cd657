/*
 * Binds the rewards and loyalty screen to RewardsViewModel. Two text views show the model's redeem
 * amount and hint, the redeem button is enabled from canRedeem, and the redeem button and view-all
 * link call the model on click. Three LiveData fields are observed under local field ids 2 to 4,
 * and the two included layouts for the empty and loading states are nested under ids 0 and 1. Each
 * source sets its own dirty bit. executeBindings then tests masks over those bits to redo only the
 * affected work, and finally runs both nested passes.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the rewards and loyalty screen. The redeem button and the view-all link call the view
 * model; the activity fills the rest.
 */
public class RewardsLoyaltyBinding extends ActivityRewardsAndLoyaltyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty-eight slots. The root coordinator is in 0 and the linear layout in 1
        // holds the two includes in 2 and 3. The id-mapped views take 4 to 25, and two tagged text
        // views in 26 and 27 receive the redeem amount and hint.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Both includes sit under slot 1. Names, slots and resources line up by position, so the
        // empty layout goes to slot 2 and the loading layout to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_wallet_transaction", "loading_layout_loyalty_transaction"},
            new int[] {2, 3},
            new int[] {R.layout.layout_empty_wallet_transaction, R.layout.loading_layout_loyalty_transaction});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.collapsingToolbar, 5);
        sViewsWithIds.put(R.id.headerBackground, 6);
        sViewsWithIds.put(R.id.ivBadge, 7);
        sViewsWithIds.put(R.id.tvTierMessage, 8);
        sViewsWithIds.put(R.id.pointsWidget, 9);
        sViewsWithIds.put(R.id.tvAvailablePoints, 10);
        sViewsWithIds.put(R.id.tvPeriodPoints, 11);
        sViewsWithIds.put(R.id.progressPoints, 12);
        sViewsWithIds.put(R.id.tvThreshold, 13);
        sViewsWithIds.put(R.id.tvPointsExpiry, 14);
        sViewsWithIds.put(R.id.goldBenefitMessage, 15);
        sViewsWithIds.put(R.id.btnLearnMore, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.rewardsSection, 18);
        sViewsWithIds.put(R.id.redeemContainer, 19);
        sViewsWithIds.put(R.id.btnRedeem, 20);
        sViewsWithIds.put(R.id.redeemShimmer, 21);
        sViewsWithIds.put(R.id.transactionsHeader, 22);
        sViewsWithIds.put(R.id.tvViewAll, 23);
        sViewsWithIds.put(R.id.rvTransactions, 24);
        sViewsWithIds.put(R.id.flContent, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    // listeners
    private RedeemClickListener mRedeemClickListener;
    private ViewAllClickListener mViewAllClickListener;

    public RewardsLoyaltyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private RewardsLoyaltyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field ids 0 to 4: the two nested bindings and the three LiveData
        // fields read in executeBindings. Adding another observed field means raising this count.
        // The view casts follow the superclass parameter order, starting with slot 4.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.dalrevel.databinding.SimpleLinearBinding) bindings[2]
            , (com.dalrevel.databinding.ShimmerLoadingBinding2) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            );
        // Both included bindings become contained, so their rebind requests are routed here and
        // their passes run from executeBindings.
        setContainedBinding(this.layoutEmpty);
        setContainedBinding(this.layoutLoading);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 26 and 27 have no ids and are held only here. executeBindings writes the redeem
        // amount and hint into them.
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 empty layout, 0x2 loading layout, 0x4 redeem amount, 0x8 redeem
                // hint, 0x10 canRedeem, 0x20 view model and 0x40 full refresh. Setting 0x40
                // triggers both blocks in executeBindings, because both masks include it.
                mDirtyFlags = 0x40L;
        }
        layoutEmpty.invalidateAll();
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding keeps this binding pending, because this binding's
        // pass runs theirs.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.rewards.RewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.rewards.RewardsViewModel ViewModel) {
        // A new model sets 0x20, which both masks in executeBindings include. The texts, enabled
        // state, LiveData registrations and both listeners are therefore all redone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.dalrevel.databinding.SimpleLinearBinding) object, fieldId);
            case 1 :
                return onChangeLayoutLoading((com.dalrevel.databinding.ShimmerLoadingBinding2) object, fieldId);
            case 2 :
            case 3 :
            case 4 :
                // Local ids 2, 3 and 4 are the LiveData fields, and the shift turns each id into
                // its bit. For example, id 3 (redeem hint) gives 1L << 3 = 0x8.
                return onChangeViewModelLiveData(1L << localFieldId, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(long flag, int fieldId) {
        // Only field id 0 marks the bit and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.dalrevel.databinding.SimpleLinearBinding LayoutEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoading(com.dalrevel.databinding.ShimmerLoadingBinding2 LayoutLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.rewards.RewardsViewModel viewModel = this.mViewModel;
        String redeemAmount = null;
        String redeemHint = null;
        boolean canRedeem = false;
        // 0x7c is 0x4 | 0x8 | 0x10 | 0x20 | 0x40, so any LiveData change, a new model or a full
        // refresh enters this block. For example, a hint change sets 0x8, so the texts and button
        // state are redone; since 0x8 & 0x60 is 0, the listeners stay as they are.
        if ((dirtyFlags & 0x7cL) != 0) {
            // read viewModel.redeemAmount, viewModel.redeemHint and viewModel.canRedeem
            androidx.lifecycle.LiveData<String> viewModelRedeemAmount = viewModel == null ? null : viewModel.redeemAmount;
            androidx.lifecycle.LiveData<String> viewModelRedeemHint = viewModel == null ? null : viewModel.redeemHint;
            androidx.lifecycle.LiveData<Boolean> viewModelCanRedeem = viewModel == null ? null : viewModel.canRedeem;
            // Registers this binding as observer of each LiveData under its local id, replacing
            // any earlier registration for that id, so a later value change comes back through
            // onFieldChange. A null LiveData drops the registration.
            updateLiveDataRegistration(2, viewModelRedeemAmount);
            updateLiveDataRegistration(3, viewModelRedeemHint);
            updateLiveDataRegistration(4, viewModelCanRedeem);
            // A missing model, LiveData or value leaves the corresponding text null.
            redeemAmount = viewModelRedeemAmount == null ? null : viewModelRedeemAmount.getValue();
            redeemHint = viewModelRedeemHint == null ? null : viewModelRedeemHint.getValue();
            // safeUnbox turns a null Boolean into false, so with no model or no value yet the
            // redeem button is disabled.
            canRedeem = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanRedeem == null ? null : viewModelCanRedeem.getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, redeemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, redeemHint);
            this.btnRedeem.setEnabled(canRedeem);
        }
        // 0x60 is the model bit 0x20 plus the full-refresh bit 0x40. LiveData changes alone never
        // reach this block, because the listeners depend only on which model is set.
        if ((dirtyFlags & 0x60L) != 0) {
            RedeemClickListener redeemClickListenerListener = null;
            // Each listener object is created on first use and reused afterwards. With a null
            // model both listener variables stay null, so the calls below remove the click
            // handlers from the button and the link.
            if (viewModel != null) {
                if (mRedeemClickListener == null) {
                    mRedeemClickListener = new RedeemClickListener();
                }
                redeemClickListenerListener = mRedeemClickListener.setValue(viewModel);
            }
            ViewAllClickListener viewAllClickListenerListener = null;
            if (viewModel != null) {
                if (mViewAllClickListener == null) {
                    mViewAllClickListener = new ViewAllClickListener();
                }
                viewAllClickListenerListener = mViewAllClickListener.setValue(viewModel);
            }
            this.btnRedeem.setOnClickListener(redeemClickListenerListener);
            this.tvViewAll.setOnClickListener(viewAllClickListenerListener);
        }
        // The nested bindings are handed on at every pass, whichever of this binding's bits were
        // set, and after this binding's own views are updated.
        executeBindingsOn(layoutEmpty);
        executeBindingsOn(layoutLoading);
    }
    // Listener Stub Implementations
    public static class RedeemClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.rewards.RewardsViewModel value;
        /**
         * Returns null for a null model, so a caller never attaches a listener whose onClick would
         * dereference null.
         */
        public RedeemClickListener setValue(com.dalrevel.feature.rewards.RewardsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRedeemClick(arg0);
        }
    }
    public static class ViewAllClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.rewards.RewardsViewModel value;
        /**
         * Follows the same rule as RedeemClickListener.setValue: the instance is returned only
         * when it holds a model.
         */
        public ViewAllClickListener setValue(com.dalrevel.feature.rewards.RewardsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewAllClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
