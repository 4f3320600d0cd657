/*
 * Connects the deal checkout screen to an OfferPurchaseViewModel. setViewModel stores the model,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then puts click listeners on the buy
 * button and the payment row, and these forward to the model. invalidateAll sets bit 0x2 instead,
 * and either bit starts the listener pass. Both listener objects are made once and reused, with
 * their target swapped on each pass.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the deal checkout screen. The buy button and the payment row call the view model; the
 * activity fills the rest.
 */
public class OfferDetailBinding extends OfferDetailBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 23 come from this table and slot 0 is the root CoordinatorLayout, so
        // mapBindings is asked for 24 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.bannerImage, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.discountTagLayout, 6);
        sViewsWithIds.put(R.id.discountTagText, 7);
        sViewsWithIds.put(R.id.validityText, 8);
        sViewsWithIds.put(R.id.purchasedCountSeparator, 9);
        sViewsWithIds.put(R.id.purchasedCountIcon, 10);
        sViewsWithIds.put(R.id.purchasedCountText, 11);
        sViewsWithIds.put(R.id.originalPriceText, 12);
        sViewsWithIds.put(R.id.totalPriceText, 13);
        sViewsWithIds.put(R.id.paymentMethodLayout, 14);
        sViewsWithIds.put(R.id.cardInfoLayout, 15);
        sViewsWithIds.put(R.id.cardBrandImage, 16);
        sViewsWithIds.put(R.id.cardNumberText, 17);
        sViewsWithIds.put(R.id.benefitsTitle, 18);
        sViewsWithIds.put(R.id.benefitsList, 19);
        sViewsWithIds.put(R.id.benefitsDivider, 20);
        sViewsWithIds.put(R.id.howItWorksList, 21);
        sViewsWithIds.put(R.id.buyButton, 22);
        sViewsWithIds.put(R.id.flContent, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private BuyClickListener mBuyClickListener;
    /**
     * Made on the first pass with a non-null view model and reused afterwards. mBuyClickListener
     * follows the same rule.
     */
    private PaymentClickListener mPaymentClickListener;

    public OfferDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OfferDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which is alphabetical by
        // field name rather than by slot number. So appBar takes slot 1 but benefitsDivider takes
        // slot 20, and a new view must be inserted at its alphabetical position.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root view's plain tag once it has been mapped. setRootTag then links the root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes the
                // 0x3 check in executeBindings.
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
        // Only id 6 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // another type fails the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.offers.OfferPurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.offers.OfferPurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock so it can't be lost to a concurrent executeBindings
            // that is reading and clearing the flags.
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
            // Flags are copied and zeroed in one locked step, so changes made during the rest of
            // the pass set fresh bits and cause another pass.
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.offers.OfferPurchaseViewModel viewModel = this.mViewModel;
        // For example, flags are 0x2 after construction and gain 0x1 after setViewModel. Both 0x2
        // & 0x3 and 0x1 & 0x3 are nonzero, so either case enters this block.
        if ((dirtyFlags & 0x3L) != 0) {
            BuyClickListener buyClickListenerListener = null;
            if (viewModel != null) {
                if (mBuyClickListener == null) {
                    mBuyClickListener = new BuyClickListener();
                }
                buyClickListenerListener = mBuyClickListener.setValue(viewModel);
            }
            PaymentClickListener paymentClickListenerListener = null;
            if (viewModel != null) {
                if (mPaymentClickListener == null) {
                    mPaymentClickListener = new PaymentClickListener();
                }
                paymentClickListenerListener = mPaymentClickListener.setValue(viewModel);
            }
            // With a null view model both listeners stay null, which removes any earlier click
            // handlers from the two views.
            this.buyButton.setOnClickListener(buyClickListenerListener);
            this.paymentMethodLayout.setOnClickListener(paymentClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class BuyClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.offers.OfferPurchaseViewModel value;
        public BuyClickListener setValue(com.dalrevel.feature.offers.OfferPurchaseViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands out the
            // listener only for a non-null model.
            this.value.onBuyClicked(arg0);
        }
    }
    public static class PaymentClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.offers.OfferPurchaseViewModel value;
        public PaymentClickListener setValue(com.dalrevel.feature.offers.OfferPurchaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPaymentClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
