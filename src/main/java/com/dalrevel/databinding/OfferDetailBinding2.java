/*
 * Binds a purchased deal screen to a HowItWorksViewModel and drives the binding of an included
 * payment layout, paymentMethod. Each invalidation, pending check, lifecycle owner change and
 * rebind pass is forwarded to that included binding. Dirty bit 0x1 records a change reported by
 * the included binding, 0x2 a new view model and 0x4 a full invalidation. Only 0x2 or 0x4
 * re-attach the buy listener, while the included binding is rebound on every pass.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for a purchased deal. The buy button calls the view model; the activity fills the rest.
 */
public class OfferDetailBinding2 extends MyOfferDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout, holds one included layout whose binding goes into slot 2. The
        // 18 matches the total slot count handed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_selected_payment"},
            new int[] {2},
            new int[] {R.layout.layout_selected_payment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.bannerImage, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.validityText, 8);
        sViewsWithIds.put(R.id.originalPriceText, 9);
        sViewsWithIds.put(R.id.totalPriceText, 10);
        sViewsWithIds.put(R.id.activeLayout, 11);
        sViewsWithIds.put(R.id.purchaseDateText, 12);
        sViewsWithIds.put(R.id.benefitsTitle, 13);
        sViewsWithIds.put(R.id.benefitsList, 14);
        sViewsWithIds.put(R.id.benefitsDivider, 15);
        sViewsWithIds.put(R.id.howItWorksList, 16);
        // Ids take slots 3 to 17, after the root in slot 0, the include parent in slot 1 and the
        // included binding in slot 2, which gives 18 slots in all.
        sViewsWithIds.put(R.id.buyButton, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private BuyClickListener mBuyClickListener;

    public OfferDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OfferDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is handled as local field 0,
        // which onFieldChange routes to onChangePaymentMethod.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.dalrevel.databinding.ItemInfoBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.paymentMethod);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the payment row.
        paymentMethod.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included binding has work, even if this binding's
        // own flags are zero.
        if (paymentMethod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.offers.HowItWorksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.offers.HowItWorksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes lifecycle-aware data with the
        // same owner.
        paymentMethod.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethod((com.dalrevel.databinding.ItemInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethod(com.dalrevel.databinding.ItemInfoBinding PaymentMethod, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Other ids from the included binding are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.dalrevel.feature.offers.HowItWorksViewModel viewModel = this.mViewModel;
        // 0x6 covers a new view model (0x2) and a full invalidation (0x4). A change from the
        // included binding alone (0x1) skips the listener update.
        if ((dirtyFlags & 0x6L) != 0) {
            BuyClickListener buyClickListenerListener = null;
            if (viewModel != null) {
                if (mBuyClickListener == null) {
                    mBuyClickListener = new BuyClickListener();
                }
                buyClickListenerListener = mBuyClickListener.setValue(viewModel);
            }
            this.buyButton.setOnClickListener(buyClickListenerListener);
        }
        // Runs outside the flag check, so the included binding gets its own pass every time this
        // one executes.
        executeBindingsOn(paymentMethod);
    }
    // Listener Stub Implementations
    public static class BuyClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.offers.HowItWorksViewModel value;
        public BuyClickListener setValue(com.dalrevel.feature.offers.HowItWorksViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue hands it out
            // only for a non-null model.
            this.value.onBuyClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
