/*
 * Implements the rating-screen binding: it maps the inflated views into the base fields, then
 * keeps them in step with a RatingViewModel through a dirty-bit mask. Setting the view model,
 * calling invalidateAll or a change in the view model's errorMessage LiveData sets a bit and
 * requests a rebind. executeBindings later snapshots and clears the bits and updates only the
 * click listeners and message text those bits cover. Four small listener classes hold the current
 * view model and forward each click to one of its methods, and the included hold-amount binding is
 * handled alongside this one.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.tracking.rating.RatingViewModel;
import com.mena.customer.R;

public class RateCommentBindingImpl extends RateCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the total number of binding slots; slot 2, the rateLayout LinearLayout, contains
        // the include of layout_rating_hold_amount, whose binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"layout_rating_hold_amount"},
            new int[] {7},
            new int[] {R.layout.layout_rating_hold_amount});
        // Views found by id rather than by binding tag, each given a slot from 8 to 13; the
        // private constructor reads them back by those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.rbRate, 9);
        sViewsWithIds.put(R.id.tvErrorMessageColor, 10);
        sViewsWithIds.put(R.id.llRateSuccess, 11);
        sViewsWithIds.put(R.id.tvThankYou, 12);
        sViewsWithIds.put(R.id.lottieAnimationSuccess, 13);
    }
    // listeners
    private SubmitClickListener mRatingOnDoneClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on first use and then reused; each later rebind only swaps the
     * view model they point at.
     */
    private CloseClickListener mRatingOnSkipRateClickedAndroidViewViewOnClickListener;
    private SkipClickListener mRatingOnRateOrderClickedAndroidViewViewOnClickListener;
    private ConfirmClickListener mRatingOnRatePlayStoreClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just the
     * invalidateAll bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public RateCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 14-slot array of views and included
        // bindings, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RateCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: field 0 is the hold-amount binding and field 1 the
        // errorMessage LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (SummaryBinding) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[2]
            , (LottieAnimationView) bindings[13]
            , (RatingBar) bindings[9]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            );
        // Clears the tags mapBindings used to find these views; the views located by id (slots 8
        // to 13) are not touched.
        this.submitButton.setTag(null);
        this.skipButton.setTag(null);
        this.closeButton.setTag(null);
        // Registers holdAmountLayout as a child of this binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.holdAmountLayout);
        this.rateLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.messageView.setTag(null);
        this.skipRateView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every listener and the message text are set once even
        // if no view model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding any pending bits, because 0x8 alone already
                // makes both masks in executeBindings match.
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the included binding so it performs its own full bind.
        holdAmountLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it through executeBindingsOn.
        if (holdAmountLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id setRating passes to notifyPropertyChanged;
        // any other id returns false and changes nothing, and a non-RatingViewModel value throws
        // ClassCastException.
        if (6 == variableId) {
            setRating((RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable RatingViewModel Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // Bit 0x4 makes both the 0xe and 0xc masks match on the next pass, so the listeners
            // are rebuilt and the errorMessage LiveData is re-registered for the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the included binding follows the same lifecycle as
        // this one.
        holdAmountLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index an observable was registered under; field 1 is
        // registered by updateLiveDataRegistration in executeBindings. Returning true tells the
        // library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHoldAmount((SummaryBinding) object, fieldId);
            case 1 :
                return onChangeRatingErrorMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHoldAmount(SummaryBinding HoldAmount, int fieldId) {
        // Only fieldId 0 sets bit 0x1; no mask in executeBindings includes 0x1, so this only keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingErrorMessage(MutableLiveData<String> RatingErrorMessage, int fieldId) {
        // LiveData changes arrive with fieldId 0; bit 0x2 is inside the 0xe mask but not 0xc, so a
        // new error message updates only messageView and leaves the listeners alone.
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
        // Snapshot and reset happen under the same lock the setters use, so a bit set while
        // bindings run is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ratingErrorMessageString = null;
        RatingViewModel rating = mRating;
        LiveData<String> ratingErrorMessage = null;
        View.OnClickListener ratingOnDoneRatingViewModelJavaOnClicked = null;
        View.OnClickListener ratingOnSkipRateRatingViewModelJavaOnClicked = null;
        View.OnClickListener ratingOnRateOrderRatingViewModelJavaOnClicked = null;
        View.OnClickListener ratingOnRatePlayStoreRatingViewModelJavaOnClicked = null;

        // 0xe is 0x2 | 0x4 | 0x8: a new error value, a new view model or a full invalidation all
        // require re-reading errorMessage.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xc is 0x4 | 0x8, so listeners are rebuilt only when the view model itself changes
            // or everything is invalidated; with a null rating all four stay null.
            if ((dirtyFlags & 0xcL) != 0 && rating != null) {
                ratingOnDoneRatingViewModelJavaOnClicked = ((mRatingOnDoneClickedAndroidViewViewOnClickListener == null) ? (mRatingOnDoneClickedAndroidViewViewOnClickListener = new SubmitClickListener()) : mRatingOnDoneClickedAndroidViewViewOnClickListener).setValue(rating);
                ratingOnSkipRateRatingViewModelJavaOnClicked = ((mRatingOnSkipRateClickedAndroidViewViewOnClickListener == null) ? (mRatingOnSkipRateClickedAndroidViewViewOnClickListener = new CloseClickListener()) : mRatingOnSkipRateClickedAndroidViewViewOnClickListener).setValue(rating);
                ratingOnRateOrderRatingViewModelJavaOnClicked = ((mRatingOnRateOrderClickedAndroidViewViewOnClickListener == null) ? (mRatingOnRateOrderClickedAndroidViewViewOnClickListener = new SkipClickListener()) : mRatingOnRateOrderClickedAndroidViewViewOnClickListener).setValue(rating);
                ratingOnRatePlayStoreRatingViewModelJavaOnClicked = (((mRatingOnRatePlayStoreClickedAndroidViewViewOnClickListener == null) ? (mRatingOnRatePlayStoreClickedAndroidViewViewOnClickListener = new ConfirmClickListener()) : mRatingOnRatePlayStoreClickedAndroidViewViewOnClickListener).setValue(rating));
            }

                if (rating != null) {
                    // read rating.errorMessage
                    ratingErrorMessage = rating.errorMessage;
                }
            // Re-points observed field 1 at the current view model's LiveData; passing null drops
            // the previous observation, so a replaced view model no longer drives the text.
            updateLiveDataRegistration(1, ratingErrorMessage);


            // A LiveData with no value yet yields null here, and messageView is then given null
            // text.
            if (ratingErrorMessage != null) {
                // read rating.errorMessage.getValue()
                ratingErrorMessageString = ratingErrorMessage.getValue();
            }
        }
        // Example: after setRating(null), dirtyFlags is 0x4, this block runs with all four locals
        // null and every click listener is removed.
        if ((dirtyFlags & 0xcL) != 0) {
            // Wiring: submitButton calls onDoneClicked, skipButton onRatePlayStoreClicked,
            // closeButton onRateOrderClicked and skipRateView onSkipRateClicked.
            this.submitButton.setOnClickListener(ratingOnDoneRatingViewModelJavaOnClicked);
            this.skipButton.setOnClickListener(ratingOnRatePlayStoreRatingViewModelJavaOnClicked);
            this.closeButton.setOnClickListener(ratingOnRateOrderRatingViewModelJavaOnClicked);
            this.skipRateView.setOnClickListener(ratingOnSkipRateRatingViewModelJavaOnClicked);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, ratingErrorMessageString);
        }
        // Runs the included binding's pending work inside this pass whether or not any local bit
        // was set.
        executeBindingsOn(holdAmountLayout);
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements View.OnClickListener{
        private RatingViewModel value;
        /**
         * Returns null for a null view model so the result can go straight to setOnClickListener
         * and clear the handler; the stored value is overwritten either way.
         */
        public ConfirmClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Relies on value being non-null; executeBindings attaches this listener only after
            // setValue has returned this.
            this.value.onRatePlayStoreClicked(arg0);
        }
    }
    public static class SkipClickListener implements View.OnClickListener{
        private RatingViewModel value;
        /**
         * The same instance stays attached across rebinds while value is swapped to the current
         * view model.
         */
        public SkipClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRateOrderClicked(arg0);
        }
    }
    public static class CloseClickListener implements View.OnClickListener{
        private RatingViewModel value;
        public CloseClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSkipRateClicked(arg0);
        }
    }
    public static class SubmitClickListener implements View.OnClickListener{
        private RatingViewModel value;
        public SubmitClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDoneClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): holdAmountLayout
        flag 1 (0x2L): rating.errorMessage
        flag 2 (0x4L): rating
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
