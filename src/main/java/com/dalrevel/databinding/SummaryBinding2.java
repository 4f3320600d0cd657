/*
 * Drives the visibility of an order summary's lists, texts and three loading views from five
 * Boolean LiveData on a HomeViewModel, and wires two click handlers from a
 * CheckoutConfirmationViewModel. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then re-reads each
 * LiveData whose inputs are dirty. While doing so it sets higher bits in its local copy to record
 * which branch results and visibility getters the rest of the pass needs. A view is written only
 * when its mask matches.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrevel.feature.checkout.CheckoutConfirmationViewModel;
import com.dalrevel.feature.home.booking.HomeViewModel;
import com.mena.customer.R;

/**
 * Binds a layout to two variables. The HomeViewModel's five Boolean LiveData fields choose the
 * visibilities, and the CheckoutConfirmationViewModel supplies the place-order and cancel click handlers.
 */
public class SummaryBinding2 extends OrderSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Holds the PrimaryClickListener, which calls onCancelClick and is bound to totalText.
     */
    private PrimaryClickListener mSecondaryListener;
    /**
     * Holds the SecondaryClickListener, which calls onPlaceOrderClick and is bound to applyButton.
     */
    private SecondaryClickListener mPrimaryListener;

    // Bits 0-4 track the observed LiveData fields, 5 and 6 the variables, 7 a full rebind;
    // the higher bits select which branch values have to be recomputed.
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10-14 are found by id. The views in slots 0-9 are located through the layout's
        // binding tags.
        sViewsWithIds.put(R.id.lLoadingViewDate, 10);
        sViewsWithIds.put(R.id.lLoadingViewTime, 11);
        sViewsWithIds.put(R.id.lLoadingFlexibleViewTime, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.tvSubtitle, 14);
    }
    /**
     * Forwards clicks to the model set most recently. A null model makes setModel return null, so
     * the view gets no listener.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private CheckoutConfirmationViewModel model;
        public PrimaryClickListener setModel(CheckoutConfirmationViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onCancelClick(arg0);
        }
    }
    /**
     * Same pattern as above, but clicks go to onPlaceOrderClick.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private CheckoutConfirmationViewModel model;
        public SecondaryClickListener setModel(CheckoutConfirmationViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onPlaceOrderClick(arg0);
        }
    }

    public SummaryBinding2(@Nullable DataBindingComponent  bindingComponent, @NonNull View root) {
        // Fifteen slots cover the highest index used, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SummaryBinding2(DataBindingComponent bindingComponent, View root, Object[]bindings){
        // Five local fields match the five LiveData registration slots, 0-4, used in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );


        this.applyButton.setTag(null);
        this.actionContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.benefitsList.setTag(null);
        this.stepsList.setTag(null);
        this.extrasList.setTag(null);
        this.totalText.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is bit 7, the full-rebind bit. Every mask in executeBindings that guards a
                // view write contains 0x80, so one pass rewrites every bound view.
                mDirtyFlags = 128L;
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
            // Only ids 4 and 6 are accepted. Any other id returns false.
            if (4 == variableId) {
                setHomeItem((com.dalrevel.feature.home.booking.HomeViewModel) variable);
            }
            else if (6 == variableId) {
                setCheckoutViewModel((com.dalrevel.feature.checkout.CheckoutConfirmationViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHomeItem(@Nullable com.dalrevel.feature.home.booking.HomeViewModel HomeItem) {
        this.mHomeItem = HomeItem;
        synchronized(this) {
            // Bit 5 is in each of the masks 0xa9, 0xa2 and 0xbc, so a new home model makes the
            // next pass re-read its flexible-loading, days-loading and loading LiveData and
            // re-register their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCheckoutViewModel(@Nullable com.dalrevel.feature.checkout.CheckoutConfirmationViewModel CheckoutViewModel) {
        this.mCheckout = CheckoutViewModel;
        synchronized(this) {
            // Bit 6 is in 0xc0 but not in 0xbf, so a new checkout model only rewires the two click
            // listeners and recomputes no visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0-4 match the updateLiveDataRegistration slots in executeBindings. Each
        // handler ORs the bit with the same number, 0-4.
        switch (localFieldId) {
            case 0 :
                return onChangeBusyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeErrorFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemsFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeItemBusy, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-value change, dirties the field. Returning true asks the
            // framework for a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeErrorFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeItemError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeItemEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeItemLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemsFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeItemItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local names stand for: busy = isFlexibleLoading, error = isDaysLoading, empty =
        // isLoading (times), loading = isFlexibleSlotsEmpty, items = isStandardSlotsEmpty; the
        // category visibility is the hidden one and the message visibility the shown one.
        HomeViewModel homeItem = mHomeItem;
        CheckoutConfirmationViewModel checkout = mCheckout;
        MutableLiveData<Boolean> homeItemLoading = null;
        boolean busy;
        boolean error;
        boolean empty;

        // 0xbf is bits 0-5 and 7: any LiveData change, a new home model, or a full rebind. A
        // change with bit 6 alone skips this block and leaves busy, error and empty false.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa9 is bits 0, 3, 5 and 7, so busy is read when its own LiveData changes or when
            // the flexible-slots LiveData (bit 3) changes, since outputs of that LiveData depend
            // on busy too.
            long busyFlags = dirtyFlags & 0xa9L;
            if (busyFlags != 0) {
                LiveData<Boolean> homeItemBusy = null;
                if (homeItem != null) {
                    homeItemBusy = homeItem.isFlexibleLoading;
                }
                updateLiveDataRegistration(0, homeItemBusy);
                // safeUnbox turns a missing model, missing LiveData or null value into false.
                busy = ViewDataBinding.safeUnbox(homeItemBusy != null ? homeItemBusy.getValue() : null);
                if (busyFlags != 0) {
                    // True sets bits 25 and 31, false sets bits 24 and 30. Mask 0x41000000 tests
                    // bits 24 and 30, so in this pass the flexible-slots LiveData is read further
                    // down only when busy is false.
                    if (busy) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // 0xa1 is bits 0, 5 and 7, the inputs of the top loading view. Bit 29 asks for
                // getShownVisibility and bit 28 for getHiddenVisibility.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (busy) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
            else {
                busy = false;
            }
            // 0xa2 is bits 1, 5 and 7. Dates loading feeds only the date and benefits visibilities.
            long errorFlags = dirtyFlags & 0xa2L;
            if (errorFlags != 0) {
                LiveData<Boolean> homeItemError = null;
                if (homeItem != null) {
                    homeItemError = homeItem.isDaysLoading;
                }
                updateLiveDataRegistration(1, homeItemError);
                error = ViewDataBinding.safeUnbox(homeItemError != null ? homeItemError.getValue() : null);
                // Either branch sets one bit from each getter mask (17 and 19, or 16 and 18), so
                // both getters are fetched whenever errorFlags is set.
                if (errorFlags != 0) {
                    if (error) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            else {
                error = false;
            }
            // 0xbc adds bits 3 and 4 to the empty inputs because the outputs of those two LiveData
            // also branch on empty.
            if ((dirtyFlags & 0xbcL) != 0) {
                LiveData<Boolean> homeItemEmpty = null;
                if (homeItem != null) {
                    homeItemEmpty = homeItem.isLoading;
                }
                updateLiveDataRegistration(2, homeItemEmpty);
                empty = ViewDataBinding.safeUnbox(homeItemEmpty != null ? homeItemEmpty.getValue() : null);
                // When empty is false, bits 10 and 12 are set. Both lie in 0x1400 and 0x401400,
                // which gate the standard-slots read and the title choice. For example, with
                // isLoading holding true, only bits 11, 13, 23 and 27 are added, so
                // isStandardSlotsEmpty is not read and items stays false.
                if ((dirtyFlags & 0xb4L) != 0) {
                    if (empty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xbcL) != 0) {
                    if (empty) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (empty) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            else {
                empty = false;
            }
        }
        else {
            busy = false;
            empty = false;
            error = false;
        }

        SecondaryClickListener placeOrderListener;
        PrimaryClickListener cancelListener;
        // 0xc0 is bits 6 and 7. With a null checkout model, both listeners stay null and replace
        // any earlier ones.
        if ((dirtyFlags & 0xc0L) != 0 && checkout != null) {
            // Each cached listener is created once and then only re-pointed at the current model.
            placeOrderListener = ((mPrimaryListener == null) ? (mPrimaryListener = new SummaryBinding2.SecondaryClickListener()) : mPrimaryListener).setModel(checkout);
            cancelListener = ((mSecondaryListener == null) ? (mSecondaryListener = new SummaryBinding2.PrimaryClickListener()) : mSecondaryListener).setModel(checkout);
        }
        else {
            cancelListener = null;
            placeOrderListener = null;
        }

        int categoryVisibility;
        int messageVisibility;
        Boolean loadingValue;
        boolean loading;
        boolean items;
        // 0xffcf3c00 covers every derived bit that needs a getter or one of the two later LiveData
        // reads. If none is set, this block is skipped.
        if ((dirtyFlags & 0xffcf3c00L) != 0) {
            // A getter is called only when a derived bit asks for it. For example, busy true sets
            // bits 25, 29 and 31, which hits both masks, while bit 28 alone would fetch only
            // getHiddenVisibility and leave messageVisibility at 0.
            if ((dirtyFlags & 0x94860800L) != 0 && homeItem != null) {
                categoryVisibility = homeItem.getHiddenVisibility();
            }
            else {
                categoryVisibility = 0;
            }
            if ((dirtyFlags & 0x2a092000L) != 0 && homeItem != null) {
                messageVisibility = homeItem.getShownVisibility();
            }
            else {
                messageVisibility = 0;
            }
            long loadingFlags = dirtyFlags & 0x41000000L;
            // Reached when busy was false (bits 24 or 30). The result sets bit 21 when true and
            // bit 20 when false, to select the getters for the steps visibility.
            if (loadingFlags != 0) {
                if (homeItem != null) {
                    homeItemLoading = homeItem.isFlexibleSlotsEmpty;
                }
                else {
                    homeItemLoading = null;
                }
                updateLiveDataRegistration(3, homeItemLoading);
                if (homeItemLoading != null) {
                    loadingValue = homeItemLoading.getValue();
                }
                else {
                    loadingValue = null;
                }
                loading = ViewDataBinding.safeUnbox(loadingValue);
                if (loadingFlags != 0) {
                    if (loading) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            else {
                homeItemLoading = null;
                loadingValue = null;
                loading = false;
            }
            if ((dirtyFlags & 0x401400L) != 0) {
                LiveData<Boolean> homeItemItems = null;
                if (homeItem != null) {
                    homeItemItems = homeItem.isStandardSlotsEmpty;
                }
                updateLiveDataRegistration(4, homeItemItems);
                items = ViewDataBinding.safeUnbox(homeItemItems != null ? homeItemItems.getValue() : null);
                // Bits 15 and 14 select the getter the title choice needs. Bits 33 and 32 below
                // record items for the discount choice.
                if ((dirtyFlags & 0x1400L) != 0) {
                    if (items) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    if (items) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            }
            else {
                items = false;
            }
        }
        else {
            loadingValue = null;
            items = false;
            categoryVisibility = 0;
            messageVisibility = 0;
            loading = false;
        }

        int benefitsListVisibility;
        int loadingDateVisibility;
        // With error true, benefitsList gets the hidden value and the date loading view the shown
        // one. With error false the two are swapped.
        if ((dirtyFlags & 0xa2L) != 0) {
            benefitsListVisibility = error ? categoryVisibility : messageVisibility;
            loadingDateVisibility = error ? messageVisibility : categoryVisibility;
        }
        else {
            benefitsListVisibility = 0;
            loadingDateVisibility = 0;
        }
        // Same choice for the time and flexible-time loading views. The flag in question true
        // means shown, false means hidden.
        int loadingTimeVisibility = (dirtyFlags & 0xa4L) != 0 ? (empty ? messageVisibility : categoryVisibility) : 0;
        int loadingFlexibleTimeVisibility = (dirtyFlags & 0xa1L) != 0 ? (busy ? messageVisibility : categoryVisibility) : 0;
        // Bits 15 and 14 appear only after the standard-slots read and are outside the earlier
        // getter masks, so the needed getter is fetched again here.
        if ((dirtyFlags & 0x8000L) != 0 && homeItem != null) {
            categoryVisibility = homeItem.getHiddenVisibility();
        }
        if ((dirtyFlags & 0x4000L) != 0 && homeItem != null) {
            messageVisibility = homeItem.getShownVisibility();
        }
        // Bit 33 means items is true, so the discount choice needs loading as well. When busy was
        // true, loading was not read above, so the flexible-slots LiveData is read and registered
        // here. With a null model it falls back to the earlier value.
        if ((dirtyFlags & 0x200000000L) != 0) {
            LiveData<Boolean> homeItemLoadingData;
            if (homeItem != null) {
                homeItemLoadingData = homeItem.isFlexibleSlotsEmpty;
            }
            else {
                homeItemLoadingData = homeItemLoading;
            }
            updateLiveDataRegistration(3, homeItemLoadingData);
            loading = ViewDataBinding.safeUnbox(homeItemLoadingData != null ? homeItemLoadingData.getValue() : loadingValue);
            if ((dirtyFlags & 0x41000000L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        int titleTextVisibility;
        // Valid only when empty is false. Items true gives the hidden value, false the shown one.
        if ((dirtyFlags & 0x1400L) != 0) {
            if (items) {
                titleTextVisibility = categoryVisibility;
            }
            else {
                titleTextVisibility = messageVisibility;
            }
        }
        else {
            titleTextVisibility = 0;
        }
        long itemsLoadingFlags = dirtyFlags & 0x400000L;
        boolean itemsAndLoading;
        if (itemsLoadingFlags != 0) {
            // itemsAndLoading is items && loading. Bit 9 or bit 8 then picks the getter for the
            // discount choice.
            if (items) {
                itemsAndLoading = loading;
            }
            else {
                itemsAndLoading = false;
            }
            if (itemsLoadingFlags != 0) {
                if (itemsAndLoading) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            itemsAndLoading = false;
        }
        long extrasFlags = dirtyFlags & 0xb4L;
        int extrasListVisibility;
        if (extrasFlags != 0) {
            // With empty true, extrasList is hidden and titleText shown. With empty false,
            // extrasList takes the items-based value worked out above, and titleText keeps it as
            // well.
            extrasListVisibility = empty ? categoryVisibility : titleTextVisibility;
            if (empty) {
                titleTextVisibility = messageVisibility;
            }
        }
        else {
            titleTextVisibility = 0;
            extrasListVisibility = 0;
        }
        // Bits 8, 9, 20 and 21 are set only after the earlier getter block, so the getters they
        // need are fetched here.
        if ((dirtyFlags & 0x200100L) != 0 && homeItem != null) {
            categoryVisibility = homeItem.getHiddenVisibility();
        }
        if ((dirtyFlags & 0x100200L) != 0 && homeItem != null) {
            messageVisibility = homeItem.getShownVisibility();
        }
        // itemsAndLoading true gives the shown value, otherwise hidden. The empty check below then
        // overrides this with hidden.
        int discountTextVisibility = (dirtyFlags & 0x400000L) != 0 ? (itemsAndLoading ? messageVisibility : categoryVisibility) : 0;
        int stepsListVisibility;
        if ((dirtyFlags & 0x41000000L) != 0) {
            // Flexible slots empty gives the hidden value, otherwise the shown one.
            if (loading) {
                stepsListVisibility = categoryVisibility;
            }
            else {
                stepsListVisibility = messageVisibility;
            }
        }
        else {
            stepsListVisibility = 0;
        }
        long discountFlags = dirtyFlags & 0xbcL;
        if (discountFlags != 0) {
            if (empty) {
                discountTextVisibility = categoryVisibility;
            }
        }
        else {
            discountTextVisibility = 0;
        }
        long stepsFlags = dirtyFlags & 0xa9L;
        if (stepsFlags != 0) {
            // With busy false, priceText copies the steps value. For example, when
            // isFlexibleSlotsEmpty holds true, both views get the hidden value. With busy true,
            // stepsList is hidden and priceText keeps the shown value.
            if (!busy) {
                messageVisibility = stepsListVisibility;
            }
            if (busy) {
                stepsListVisibility = categoryVisibility;
            }
        }
        else {
            messageVisibility = 0;
            stepsListVisibility = 0;
        }

        // Each write is guarded by the same mask used to compute its value, so views whose inputs
        // did not change keep their current state.
        if ((dirtyFlags & 0xc0L) != 0) {
            // The place-order listener goes on applyButton and the cancel listener on totalText.
            this.applyButton.setOnClickListener(placeOrderListener);
            this.totalText.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.topDivider.setVisibility(loadingFlexibleTimeVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.middleDivider.setVisibility(loadingDateVisibility);
            this.benefitsList.setVisibility(benefitsListVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.bottomDivider.setVisibility(loadingTimeVisibility);
        }
        if (stepsFlags != 0) {
            this.stepsList.setVisibility(stepsListVisibility);
            this.priceText.setVisibility(messageVisibility);
        }
        if (extrasFlags != 0) {
            this.extrasList.setVisibility(extrasListVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if (discountFlags != 0) {
            this.discountText.setVisibility(discountTextVisibility);
        }
    }
}
