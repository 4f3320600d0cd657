/*
 * Connects the safety hold row's button to the order detail view model. setTrackingDetail stores
 * the model in the base class field, marks bit 0x1 dirty and asks for a rebind. The bind pass then
 * points a reused LearnMoreClickListener at the model and sets it on btnAction. With a null model,
 * the button's click listener is cleared.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the safety hold row of an order. Its learn-more button calls the view model.
 */
public class HoldAmountButtonBinding extends TrackingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root row, so the three ids fill slots 1 to 3 and mapBindings is told four.
        sViewsWithIds.put(R.id.ivHoldAmountIcon, 1);
        sViewsWithIds.put(R.id.tvHoldAmount, 2);
        sViewsWithIds.put(R.id.btnHoldAmountLearnMore, 3);
    }
    // listeners
    private LearnMoreClickListener mLearnMoreClickListener;

    public HoldAmountButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HoldAmountButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button from slot 3 first, then the root, the icon and the
        // text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // clRoot is the root from slot 0; clearing its tag and calling setRootTag lets the binding
        // be looked up from the root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; setTrackingDetail adds 0x1, and executeBindings checks
                // both through mask 0x3.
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
        // Id 6 is the only variable; any other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setTrackingDetail((com.dalrevel.feature.tracking.detail.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrackingDetail(@Nullable com.dalrevel.feature.tracking.detail.OrderDetailViewModel TrackingDetail) {
        this.mTrackingDetail = TrackingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 6 before scheduling the rebind.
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
        com.dalrevel.feature.tracking.detail.OrderDetailViewModel trackingDetail = this.mTrackingDetail;
        if ((dirtyFlags & 0x3L) != 0) {
            LearnMoreClickListener learnMoreClickListenerListener = null;
            if (trackingDetail != null) {
                if (mLearnMoreClickListener == null) {
                    mLearnMoreClickListener = new LearnMoreClickListener();
                }
                // The listener is built on the first bind that has a model and then reused, so
                // only its target changes.
                learnMoreClickListenerListener = mLearnMoreClickListener.setValue(trackingDetail);
            }
            this.btnAction.setOnClickListener(learnMoreClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class LearnMoreClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.tracking.detail.OrderDetailViewModel value;
        public LearnMoreClickListener setValue(com.dalrevel.feature.tracking.detail.OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // rather than itself for a null model.
            this.value.onHoldAmountLearnMoreClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
