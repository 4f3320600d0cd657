/*
 * Wires the click targets of the three checkout banners to five handlers on the checkout view
 * model. setSummary stores the model in the base class field viewModel, raises dirty bit 0x1 and
 * asks for a rebind. The bind pass then builds or reuses one listener object per handler, points
 * each at the model and sets them on five views from the base class. If the model is null, every
 * one of those five views has its click listener cleared.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the checkout banners: the safety hold, the minimum order and the seasonal message.
 * Their learn-more and close actions call the view model.
 */
public class LayoutCheckoutBannersBinding extends CheckoutSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout. Each banner takes a run of slots, with its container
        // first and then its icon, text and controls: the hold banner spans 1 to 5, the minimum
        // order banner 6 to 10 and the summer message 11 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHoldAmountBanner, 1);
        sViewsWithIds.put(R.id.ivHoldAmount, 2);
        sViewsWithIds.put(R.id.tvHoldAmount, 3);
        sViewsWithIds.put(R.id.btnHoldAmountLearnMore, 4);
        sViewsWithIds.put(R.id.ivHoldAmountClose, 5);
        sViewsWithIds.put(R.id.clMinimumOrderBanner, 6);
        sViewsWithIds.put(R.id.ivMinimumOrder, 7);
        sViewsWithIds.put(R.id.tvMinimumOrder, 8);
        sViewsWithIds.put(R.id.btnMinimumOrderLearnMore, 9);
        sViewsWithIds.put(R.id.ivMinimumOrderClose, 10);
        sViewsWithIds.put(R.id.clSummerMessage, 11);
        sViewsWithIds.put(R.id.ivSummerMessage, 12);
        sViewsWithIds.put(R.id.tvSummerMessage, 13);
        sViewsWithIds.put(R.id.ivSummerMessageClose, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private HoldAmountLearnMoreClickListener mHoldAmountLearnMoreClickListener;
    /**
     * There is one cached listener per handler; each is created on the first bind that has a model
     * and kept for later binds.
     */
    private HoldAmountCloseClickListener mHoldAmountCloseClickListener;
    private MinimumOrderLearnMoreClickListener mMinimumOrderLearnMoreClickListener;
    private MinimumOrderCloseClickListener mMinimumOrderCloseClickListener;
    private SummerMessageCloseClickListener mSummerMessageCloseClickListener;

    public LayoutCheckoutBannersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutCheckoutBannersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views grouped by kind rather than by banner. It gets the hold
        // banner's close icon and button first, then the minimum order pair, the summer close
        // icon, the three containers, the three icons and the three texts.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the runtime's lookup tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first full bind; setSummary later adds 0x1, and executeBindings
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
        // Id 6 routes to setSummary; any other id is not stored and returns false.
        if (6 == variableId) {
            setSummary((com.dalrevel.feature.checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(@Nullable com.dalrevel.feature.checkout.CheckoutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The lock guards mDirtyFlags against a bind pass clearing it at the same moment.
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
        // Reads the model once, so every listener in this pass targets the same instance even if
        // setSummary runs meanwhile.
        com.dalrevel.feature.checkout.CheckoutViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each of the five blocks below leaves its local null when the model is null, which
            // later clears that view's click listener.
            HoldAmountCloseClickListener holdAmountCloseClickListenerListener = null;
            if (viewModel != null) {
                if (mHoldAmountCloseClickListener == null) {
                    mHoldAmountCloseClickListener = new HoldAmountCloseClickListener();
                }
                holdAmountCloseClickListenerListener = mHoldAmountCloseClickListener.setValue(viewModel);
            }
            HoldAmountLearnMoreClickListener holdAmountLearnMoreClickListenerListener = null;
            if (viewModel != null) {
                if (mHoldAmountLearnMoreClickListener == null) {
                    mHoldAmountLearnMoreClickListener = new HoldAmountLearnMoreClickListener();
                }
                holdAmountLearnMoreClickListenerListener = mHoldAmountLearnMoreClickListener.setValue(viewModel);
            }
            MinimumOrderCloseClickListener minimumOrderCloseClickListenerListener = null;
            if (viewModel != null) {
                if (mMinimumOrderCloseClickListener == null) {
                    mMinimumOrderCloseClickListener = new MinimumOrderCloseClickListener();
                }
                minimumOrderCloseClickListenerListener = mMinimumOrderCloseClickListener.setValue(viewModel);
            }
            MinimumOrderLearnMoreClickListener minimumOrderLearnMoreClickListenerListener = null;
            if (viewModel != null) {
                if (mMinimumOrderLearnMoreClickListener == null) {
                    mMinimumOrderLearnMoreClickListener = new MinimumOrderLearnMoreClickListener();
                }
                minimumOrderLearnMoreClickListenerListener = mMinimumOrderLearnMoreClickListener.setValue(viewModel);
            }
            SummerMessageCloseClickListener summerMessageCloseClickListenerListener = null;
            if (viewModel != null) {
                if (mSummerMessageCloseClickListener == null) {
                    mSummerMessageCloseClickListener = new SummerMessageCloseClickListener();
                }
                summerMessageCloseClickListenerListener = mSummerMessageCloseClickListener.setValue(viewModel);
            }
            // Pairs handlers with base class views: hold learn-more to applyButton, hold close to
            // backIcon, minimum order learn-more to clearButton, minimum order close to closeIcon,
            // and summer message close to infoIcon.
            this.applyButton.setOnClickListener(holdAmountLearnMoreClickListenerListener);
            this.backIcon.setOnClickListener(holdAmountCloseClickListenerListener);
            this.clearButton.setOnClickListener(minimumOrderLearnMoreClickListenerListener);
            this.closeIcon.setOnClickListener(minimumOrderCloseClickListenerListener);
            this.infoIcon.setOnClickListener(summerMessageCloseClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class HoldAmountLearnMoreClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.checkout.CheckoutViewModel value;
        /**
         * Returns null for a null model, so the caller attaches nothing; otherwise it repoints
         * this shared instance and returns it.
         */
        public HoldAmountLearnMoreClickListener setValue(com.dalrevel.feature.checkout.CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's hold learn-more handler; value is non-null
            // here because only a non-null setValue result is attached.
            this.value.onHoldAmountLearnMoreClick(arg0);
        }
    }
    /**
     * Routes a click to the model's hold close handler and is attached through backIcon.
     */
    public static class HoldAmountCloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.checkout.CheckoutViewModel value;
        public HoldAmountCloseClickListener setValue(com.dalrevel.feature.checkout.CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHoldAmountCloseClick(arg0);
        }
    }
    /**
     * Routes a click to the model's minimum order learn-more handler and is attached through
     * clearButton.
     */
    public static class MinimumOrderLearnMoreClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.checkout.CheckoutViewModel value;
        public MinimumOrderLearnMoreClickListener setValue(com.dalrevel.feature.checkout.CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMinimumOrderLearnMoreClick(arg0);
        }
    }
    /**
     * Routes a click to the model's minimum order close handler and is attached through closeIcon.
     */
    public static class MinimumOrderCloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.checkout.CheckoutViewModel value;
        public MinimumOrderCloseClickListener setValue(com.dalrevel.feature.checkout.CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMinimumOrderCloseClick(arg0);
        }
    }
    /**
     * Routes a click to the model's summer message close handler and is attached through infoIcon;
     * like the others, it is reused across binds.
     */
    public static class SummerMessageCloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.checkout.CheckoutViewModel value;
        public SummerMessageCloseClickListener setValue(com.dalrevel.feature.checkout.CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSummerMessageCloseClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
