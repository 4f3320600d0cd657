/*
 * Binds an order-completed layout to a RatingViewModel, covering the title and subtitle text, a
 * click handler on submitButton and the visibility of two sections switched by a success flag.
 * Three LiveData slots, read from subtitle, success and title, are registered in executeBindings.
 * They report changes through onFieldChange, which sets bits 0x1, 0x2 and 0x4, while setViewModel
 * sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots these bits and rereads only the
 * slots whose mask matches. It then adds local bits for the success branch before fetching the
 * visibility values and applying everything to the views.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalrevel.feature.tracking.rating.RatingViewModel;
import com.mena.customer.R;

public class OrderCompletedBinding extends TrackingFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six views found by id take indexes 6 to 11. Indexes 0 to 5 are the six views whose tags
        // the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderCompletedTitle, 6);
        sViewsWithIds.put(R.id.llRateUS, 7);
        sViewsWithIds.put(R.id.rbRate, 8);
        sViewsWithIds.put(R.id.tvErrorMessageColor, 9);
        sViewsWithIds.put(R.id.tvThankYou, 10);
        sViewsWithIds.put(R.id.lottieAnimationSuccess, 11);
    }
    /**
     * Created on the first bind that has a view model, then reused with its view model swapped by
     * setValue.
     */
    private RateClickListener mViewModelOnRateOrderClickedListener;
    /**
     * Every bit starts set until the constructor's invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderCompletedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 view slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent The binding component.
     * @param root             The root object.
     * @param bindings         The lists of views.
     */
    private OrderCompletedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots are observed, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3, (android.widget.Button) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[7], (com.airbnb.lottie.LottieAnimationView) bindings[11],
                (android.widget.RatingBar) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[10]);
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.ratingContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is subtitle, 1 is
        // success and 2 is title.
        switch (localFieldId) {
            case 0:
                return onMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onSuccessChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks a bit and asks for a rebind; any
        // other id returns false. The two handlers below follow the same rule.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onSuccessChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSuccess, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in each of the stored-bit masks 0x18, 0x19, 0x1a and 0x1c, so a new view
            // model rereads all slots and reattaches the listener.
            mDirtyFlags |= 0x8L;
        }
        // 6 is the view model's variable id, which setVariable also matches.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Like 0x8, 0x10 is in every stored-bit mask, so a full rebind redoes all the work.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((RatingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-bind sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RateClickListener viewModelRateOrderNextViewModelRateOrderOnRateOrderClickedAndroidViewViewAndroidKtXOrderCompletedBindingViewModelRateOrderOnRateOrderClickedAndroidViewViewViewModel = null;
        boolean viewModelSuccessGetValueBoolean$0 = false;
        java.lang.String viewModelMessageGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        com.dalrevel.feature.tracking.rating.RatingViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers a subtitle change, a new view model or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> viewModelMessage = null;
                if (viewModel != null) {
                    viewModelMessage = viewModel.subtitle;
                }
                updateLiveDataRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<Boolean> viewModelSuccess = null;
                if (viewModel != null) {
                    viewModelSuccess = viewModel.success;
                }
                updateLiveDataRegistration(1, viewModelSuccess);
                // safeUnbox maps a null value to false, which takes the false branch.
                viewModelSuccessGetValueBoolean$0 = ViewDataBinding.safeUnbox(viewModelSuccess != null ? viewModelSuccess.getValue() : null);
                // Example: true sets 0x40 and 0x100, and false sets 0x20 and 0x80. Each branch
                // sets one bit from 0xc0 and one from 0x120, so both visibility values are fetched
                // below whenever success is reread.
                if (viewModelSuccessGetValueBoolean$0) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            // 0x1c covers a title change, a new view model or a full rebind. A null LiveData
            // leaves the text null.
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // Only a new view model or a full rebind touches the listener; a LiveData change never
            // does.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    if (mViewModelOnRateOrderClickedListener == null) {
                        mViewModelOnRateOrderClickedListener = new RateClickListener();
                    }
                    viewModelRateOrderNextViewModelRateOrderOnRateOrderClickedAndroidViewViewAndroidKtXOrderCompletedBindingViewModelRateOrderOnRateOrderClickedAndroidViewViewViewModel = mViewModelOnRateOrderClickedListener.setValue(viewModel);
                }
            }
        }

        // Both values stay 0, which is View.VISIBLE, when the view model is null, so both sections
        // are then shown.
        int viewModelHiddenVisibility = 0;
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            viewModelHiddenVisibility = viewModel.getHiddenVisibility();
        }
        int viewModelShownVisibility = 0;
        if ((dirtyFlags & 0x120L) != 0 && viewModel != null) {
            viewModelShownVisibility = viewModel.getShownVisibility();
        }
        int rateOrderVisibility = 0;
        int containerVisibility = 0;
        if ((dirtyFlags & 0x1aL) != 0) {
            // Success swaps the two sections. With success true, ratingContainer gets the shown
            // visibility and container the hidden one; false gives the reverse.
            rateOrderVisibility = viewModelSuccessGetValueBoolean$0 ? viewModelShownVisibility : viewModelHiddenVisibility;
            containerVisibility = viewModelSuccessGetValueBoolean$0 ? viewModelHiddenVisibility : viewModelShownVisibility;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // submitButton calls onRateOrderClicked; with no view model the handler is removed.
            this.submitButton.setOnClickListener(viewModelRateOrderNextViewModelRateOrderOnRateOrderClickedAndroidViewViewAndroidKtXOrderCompletedBindingViewModelRateOrderOnRateOrderClickedAndroidViewViewViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.container.setVisibility(containerVisibility);
            this.ratingContainer.setVisibility(rateOrderVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // subtitleText shows viewModel.subtitle, read through slot 0.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class RateClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public RateClickListener setValue(RatingViewModel value) {
            this.value = value;
            // Returns itself only for a non-null view model, and the caller passes the result on
            // as the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRateOrderClicked(arg0);
        }
    }
}
