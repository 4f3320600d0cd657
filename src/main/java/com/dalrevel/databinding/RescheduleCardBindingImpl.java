/*
 * Binds a reschedule card to two view models. HomeViewModel drives the visibility of the date and
 * time lists, their placeholders and their empty states through five observed Boolean LiveData,
 * and OrderRescheduleViewModel supplies the save and close click handlers. Setters and LiveData
 * callbacks only set bits in mDirtyFlags under the object's lock. executeBindings then takes and
 * clears those bits and recomputes just the affected views. Bits 0x1 to 0x80 record causes, while
 * higher bits exist only within one pass and note which values must be read. With no
 * HomeViewModel, every visibility comes out as 0, which is View.VISIBLE.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mena.customer.R;

public class RescheduleCardBindingImpl extends OrderRescheduleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids fill slots 10 to 15 of the bindings array, and slot 0 holds the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lLoadingViewDate, 10);
        sViewsWithIds.put(R.id.lLoadingViewTime, 11);
        sViewsWithIds.put(R.id.lLoadingFlexibleViewTime, 12);
        sViewsWithIds.put(R.id.clContainer, 13);
        sViewsWithIds.put(R.id.ivIcon, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
    }
    /**
     * Each listener object is created on first use and reused afterwards. executeBindings only
     * points it at the current OrderRescheduleViewModel.
     */
    private ClickListenerTwo mClickListenerTwo;
    private ClickListenerOne mClickListenerOne;

    /**
     * The bits are 0x1 isFlexibleLoading, 0x2 isDaysLoading, 0x4 isLoading, 0x8
     * isFlexibleSlotsEmpty, 0x10 isStandardSlotsEmpty, 0x20 homeViewModel, 0x40
     * rescheduleViewModel and 0x80 full rebind. The constructor's invalidateAll replaces the -1
     * start with 0x80.
     */
    private long mDirtyFlags = -1L;


    public RescheduleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array from root, using the layout's binding tags and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RescheduleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots observed through updateLiveDataRegistration, ids 0
        // to 4.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        this.btnSave.setTag(null);
        this.layoutRoot.setTag(null);
        this.ivClose.setTag(null);
        this.layoutSlots.setTag(null);
        this.rvDates.setTag(null);
        this.rvTimes.setTag(null);
        this.rvAddresses.setTag(null);
        this.tvDate.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This schedules the first pass. Bit 0x80 is part of every mask built from the low bits,
        // so every view and both listeners are set on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 4 takes a HomeViewModel and id 6 an OrderRescheduleViewModel. Passing a
        // non-null object of another type throws ClassCastException at the cast, and any other id
        // returns false.
        if (4 == variableId) {
            setHomeViewModel((com.dalrevel.feature.home.booking.HomeViewModel) variable);
        }
        else if (6 == variableId) {
            setRescheduleViewModel((com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.dalrevel.feature.home.booking.HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x20 is in the mask for all five LiveData, so a new HomeViewModel re-registers
            // and re-reads each of them. For example, if isDaysLoading holds true, rvDates gets
            // getHiddenVisibility() and divider2 gets getShownVisibility().
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRescheduleViewModel(@Nullable com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel RescheduleViewModel) {
        this.rescheduleViewModel = RescheduleViewModel;
        synchronized(this) {
            // Bit 0x40 meets only mask 0xc0, so a new OrderRescheduleViewModel rebinds just the
            // two click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isFlexibleLoading, 1
        // isDaysLoading, 2 isLoading, 3 isFlexibleSlotsEmpty and 4 isStandardSlotsEmpty. Each slot
        // maps to its own dirty bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveDataZero((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLiveDataOne((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLiveDataTwo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLiveDataThree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLiveDataFour((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveDataZero(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataZero, int fieldId) {
        // Only fieldId 0 marks the bit. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataOne(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataTwo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataThree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataFour(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // dirtyFlags is a local copy from here on, so the request bits added below never reach
            // mDirtyFlags. Changes that arrive during this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.home.booking.HomeViewModel homeViewModel = this.homeViewModel;
        com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel rescheduleViewModel = this.rescheduleViewModel;
        MutableLiveData<Boolean> homeViewModelIsFlexibleTimesEmpty = null;
        boolean flexibleTimesLoading;
        boolean datesLoading;
        boolean timesLoading;

        // 0xbf is every cause bit except 0x40. When only a new OrderRescheduleViewModel is
        // pending, the three loading flags stay false and this block is skipped.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa9 is full rebind, homeViewModel, isFlexibleSlotsEmpty or isFlexibleLoading. The
            // flexible views depend on both flexible flags, so a change in either one re-reads the
            // loading flag.
            if ((dirtyFlags & 0xa9L) != 0) {
                LiveData<Boolean> homeViewModelIsFlexibleTimesLoading = null;
                if (homeViewModel != null) {
                    // read homeViewModel.isFlexibleLoading
                    homeViewModelIsFlexibleTimesLoading = homeViewModel.isFlexibleLoading;
                }
                // This observes slot 0 through this LiveData, replacing any earlier one or
                // dropping it when null, so later value changes return through onFieldChange.
                updateLiveDataRegistration(0, homeViewModelIsFlexibleTimesLoading);
                // safeUnbox turns a null LiveData or a null value into false.
                flexibleTimesLoading = ViewDataBinding.safeUnbox(homeViewModelIsFlexibleTimesLoading != null ? homeViewModelIsFlexibleTimesLoading.getValue() : null);
                if (flexibleTimesLoading) {
                        // While loading, both visibility getters will be read for the flexible
                        // views. The else branch instead requests a read of isFlexibleSlotsEmpty,
                        // whose result then decides those views.
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    // divider1 needs only one side: 0x20000000 requests shownVisibility and
                    // 0x10000000 requests hiddenVisibility.
                    dirtyFlags |= flexibleTimesLoading ? 0x20000000L : 0x10000000L;
                }
            }
            else {
                flexibleTimesLoading = false;
            }
            // 0xa2 is full rebind, homeViewModel or isDaysLoading. Either outcome requests both
            // visibility values, because rvDates and divider2 always take opposite sides.
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Boolean> homeViewModelIsDatesLoading = null;
                if (homeViewModel != null) {
                    // read homeViewModel.isDaysLoading
                    homeViewModelIsDatesLoading = homeViewModel.isDaysLoading;
                }
                updateLiveDataRegistration(1, homeViewModelIsDatesLoading);
                datesLoading = ViewDataBinding.safeUnbox(homeViewModelIsDatesLoading != null ? homeViewModelIsDatesLoading.getValue() : null);
                if (datesLoading) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            else {
                datesLoading = false;
            }
            // 0xbc is full rebind, homeViewModel, isLoading or either empty flag. tvDate,
            // rvAddresses and tvTitle combine isLoading with the empty flags, so a change in any
            // of them re-reads isLoading.
            if ((dirtyFlags & 0xbcL) != 0) {
                LiveData<Boolean> homeViewModelIsTimesLoading = null;
                if (homeViewModel != null) {
                    // read homeViewModel.isLoading
                    homeViewModelIsTimesLoading = homeViewModel.isLoading;
                }
                updateLiveDataRegistration(2, homeViewModelIsTimesLoading);
                timesLoading = ViewDataBinding.safeUnbox(homeViewModelIsTimesLoading != null ? homeViewModelIsTimesLoading.getValue() : null);
                // 0xb4 covers rvAddresses and tvTitle. While loading they need both visibility
                // values; otherwise they need the isStandardSlotsEmpty result, requested by 0x400
                // and 0x1000.
                if ((dirtyFlags & 0xb4L) != 0) {
                    if (timesLoading) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // tvDate needs only hiddenVisibility while loading (0x800000). When not loading it
                // needs the combined empty check (0x400000).
                if ((dirtyFlags & 0xbcL) != 0) {
                    if (timesLoading) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    // divider3 needs one side only: the shown value while loading and the hidden
                    // value otherwise.
                    dirtyFlags |= timesLoading ? 0x8000000L : 0x4000000L;
                }
            }
            else {
                timesLoading = false;
            }
        }
        else {
            flexibleTimesLoading = false;
            timesLoading = false;
            datesLoading = false;
        }

        ClickListenerTwo rescheduleViewModelOnCancelClicked;
        ClickListenerOne rescheduleViewModelOnConfirmClicked;
        // 0xc0 is full rebind or a new OrderRescheduleViewModel. A null model takes the else
        // branch, so the save and close buttons then get no listener.
        if ((dirtyFlags & 0xc0L) != 0 && rescheduleViewModel != null) {
            // read (rescheduleViewModel::onCancelClicked)
            rescheduleViewModelOnCancelClicked = (((mClickListenerTwo == null) ? (mClickListenerTwo = new ClickListenerTwo()) : mClickListenerTwo).setValue(rescheduleViewModel));
            // read (rescheduleViewModel::onConfirmClicked)
            rescheduleViewModelOnConfirmClicked = (((mClickListenerOne == null) ? (mClickListenerOne = new ClickListenerOne()) : mClickListenerOne).setValue(rescheduleViewModel));
        }
        else {
            rescheduleViewModelOnConfirmClicked = null;
            rescheduleViewModelOnCancelClicked = null;
        }

        int hiddenVisibility;
        Boolean flexibleTimesEmptyValue;
        boolean flexibleTimesEmpty;
        boolean timesEmpty;
        int shownVisibility;
        // 0xffcf3c00 gathers the request bits set above, so only the getters and LiveData those
        // bits name are read.
        if ((dirtyFlags & 0xffcf3c00L) != 0) {
            // A skipped read leaves the value at 0. Later blocks re-read a value when a bit that
            // was set after this point needs it.
            if ((dirtyFlags & 0x94860800L) != 0 && homeViewModel != null) {
                hiddenVisibility = homeViewModel.getHiddenVisibility();
            }
            else {
                hiddenVisibility = 0;
            }
            if ((dirtyFlags & 0x2a092000L) != 0 && homeViewModel != null) {
                shownVisibility = homeViewModel.getShownVisibility();
            }
            else {
                shownVisibility = 0;
            }
            // This runs when flexible times are not loading. The result chooses 0x200000 or
            // 0x100000, which later request the hidden or the shown value for the flexible views.
            if ((dirtyFlags & 0x41000000L) != 0) {
                if (homeViewModel != null) {
                    // read homeViewModel.isFlexibleSlotsEmpty
                    homeViewModelIsFlexibleTimesEmpty = homeViewModel.isFlexibleSlotsEmpty;
                }
                else {
                    homeViewModelIsFlexibleTimesEmpty = null;
                }
                updateLiveDataRegistration(3, homeViewModelIsFlexibleTimesEmpty);
                if (homeViewModelIsFlexibleTimesEmpty != null) {
                    flexibleTimesEmptyValue = homeViewModelIsFlexibleTimesEmpty.getValue();
                }
                else {
                    flexibleTimesEmptyValue = null;
                }
                flexibleTimesEmpty = ViewDataBinding.safeUnbox(flexibleTimesEmptyValue);
                if (flexibleTimesEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            else {
                homeViewModelIsFlexibleTimesEmpty = null;
                flexibleTimesEmptyValue = null;
                flexibleTimesEmpty = false;
            }
            // 0x401400 means isStandardSlotsEmpty is needed, which happens only when isLoading is
            // false, for rvAddresses and tvTitle or for tvDate.
            if ((dirtyFlags & 0x401400L) != 0) {
                LiveData<Boolean> homeViewModelIsTimesEmpty = null;
                if (homeViewModel != null) {
                    // read homeViewModel.isStandardSlotsEmpty
                    homeViewModelIsTimesEmpty = homeViewModel.isStandardSlotsEmpty;
                }
                updateLiveDataRegistration(4, homeViewModelIsTimesEmpty);
                timesEmpty = ViewDataBinding.safeUnbox(homeViewModelIsTimesEmpty != null ? homeViewModelIsTimesEmpty.getValue() : null);
                if ((dirtyFlags & 0x1400L) != 0) {
                    // An empty list sets 0x8000, which re-reads hiddenVisibility; a non-empty one
                    // sets 0x4000, which re-reads shownVisibility, for timesEmptyVisibility.
                    if (timesEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    if (timesEmpty) {
                            // For tvDate, an empty standard list also needs the flexible empty
                            // flag, in order to test whether both lists are empty.
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            else {
                timesEmpty = false;
            }
        }
        else {
            flexibleTimesEmptyValue = null;
            timesEmpty = false;
            hiddenVisibility = 0;
            shownVisibility = 0;
            flexibleTimesEmpty = false;
        }

        int rvDatesVisibility;
        int datesLoadingVisibility;
        if ((dirtyFlags & 0xa2L) != 0) {
            // For example, isDaysLoading true gives rvDates the hidden value and divider2 the
            // shown value, and false swaps the two.
            rvDatesVisibility = datesLoading ? hiddenVisibility : shownVisibility;
            datesLoadingVisibility = datesLoading ? shownVisibility : hiddenVisibility;
        }
        else {
            rvDatesVisibility = 0;
            datesLoadingVisibility = 0;
        }
        int timesLoadingVisibility = (dirtyFlags & 0xa4L) != 0 ? (timesLoading ? shownVisibility : hiddenVisibility) : 0;
        int flexibleTimesLoadingVisibility = (dirtyFlags & 0xa1L) != 0 ? (flexibleTimesLoading ? shownVisibility : hiddenVisibility) : 0;
        // These re-reads are needed because the earlier read may have been skipped: bits 0x8000
        // and 0x4000 are set only once isStandardSlotsEmpty is known.
        if ((dirtyFlags & 0x8000L) != 0 && homeViewModel != null) {
            hiddenVisibility = homeViewModel.getHiddenVisibility();
        }
        if ((dirtyFlags & 0x4000L) != 0 && homeViewModel != null) {
            shownVisibility = homeViewModel.getShownVisibility();
        }
        // If isFlexibleLoading was true, the flexible empty flag was not read above, so it is read
        // now for the both-empty test. With a null homeViewModel the fallback values are null, and
        // safeUnbox yields false.
        if ((dirtyFlags & 0x200000000L) != 0) {
            LiveData<Boolean> flexibleTimesEmptyData;
            if (homeViewModel != null) {
                flexibleTimesEmptyData = homeViewModel.isFlexibleSlotsEmpty;
            }
            else {
                flexibleTimesEmptyData = homeViewModelIsFlexibleTimesEmpty;
            }
            // This keeps slot 3 observing isFlexibleSlotsEmpty even on passes where only the
            // both-empty test reads it.
            updateLiveDataRegistration(3, flexibleTimesEmptyData);
            flexibleTimesEmpty = ViewDataBinding.safeUnbox(flexibleTimesEmptyData != null ? flexibleTimesEmptyData.getValue() : flexibleTimesEmptyValue);
            // If the flexible views also depend on this flag, their request bit is refreshed from
            // this newer reading.
            if ((dirtyFlags & 0x41000000L) != 0) {
                if (flexibleTimesEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        int timesEmptyVisibility;
        if ((dirtyFlags & 0x1400L) != 0) {
            // An empty standard list gives the hidden value; one with slots gives the shown value.
            timesEmptyVisibility = timesEmpty ? hiddenVisibility : shownVisibility;
        }
        else {
            timesEmptyVisibility = 0;
        }
        // true only when both the times and the flexible times are empty
        boolean allTimesEmpty;
        if ((dirtyFlags & 0x400000L) != 0) {
            // For example, when both lists are empty the result is true and tvDate later gets
            // shownVisibility. If either list has slots, tvDate gets hiddenVisibility.
            allTimesEmpty = timesEmpty && flexibleTimesEmpty;
            dirtyFlags |= allTimesEmpty ? 0x200L : 0x100L;
        }
        else {
            allTimesEmpty = false;
        }
        long timesDirtyFlags = dirtyFlags & 0xb4L;
        int rvAddressesVisibility;
        int tvTitleVisibility;
        if (timesDirtyFlags != 0) {
            // While isLoading is true, rvAddresses is hidden and tvTitle is shown; otherwise both
            // follow timesEmptyVisibility.
            rvAddressesVisibility = timesLoading ? hiddenVisibility : timesEmptyVisibility;
            tvTitleVisibility = timesLoading ? shownVisibility : timesEmptyVisibility;
        }
        else {
            tvTitleVisibility = 0;
            rvAddressesVisibility = 0;
        }
        // These are second re-reads, for the visibilities requested by the flexible-empty and
        // both-empty results computed just above.
        if ((dirtyFlags & 0x200100L) != 0 && homeViewModel != null) {
            hiddenVisibility = homeViewModel.getHiddenVisibility();
        }
        if ((dirtyFlags & 0x100200L) != 0 && homeViewModel != null) {
            shownVisibility = homeViewModel.getShownVisibility();
        }
        int allTimesEmptyVisibility = (dirtyFlags & 0x400000L) != 0 ? (allTimesEmpty ? shownVisibility : hiddenVisibility) : 0;
        int flexibleTimesEmptyVisibility;
        if ((dirtyFlags & 0x41000000L) != 0) {
            flexibleTimesEmptyVisibility = flexibleTimesEmpty ? hiddenVisibility : shownVisibility;
        }
        else {
            flexibleTimesEmptyVisibility = 0;
        }
        long dateDirtyFlags = dirtyFlags & 0xbcL;
        int tvDateVisibility;
        if (dateDirtyFlags != 0) {
            // tvDate is hidden while isLoading is true. Otherwise it is shown only when both lists
            // are empty.
            tvDateVisibility = timesLoading ? hiddenVisibility : allTimesEmptyVisibility;
        }
        else {
            tvDateVisibility = 0;
        }
        long flexibleDirtyFlags = dirtyFlags & 0xa9L;
        int rvTimesVisibility;
        int tvTimeVisibility;
        if (flexibleDirtyFlags != 0) {
            // While flexible times are loading, tvTime is shown and rvTimes is hidden; otherwise
            // both follow flexibleTimesEmptyVisibility.
            tvTimeVisibility = flexibleTimesLoading ? shownVisibility : flexibleTimesEmptyVisibility;
            rvTimesVisibility = flexibleTimesLoading ? hiddenVisibility : flexibleTimesEmptyVisibility;
        }
        else {
            tvTimeVisibility = 0;
            rvTimesVisibility = 0;
        }

        // Each view is written only when a bit that feeds it is set, so one LiveData change
        // touches only its own views. For example, an isDaysLoading change (0x2) updates only
        // divider2 and rvDates.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.btnSave.setOnClickListener(rescheduleViewModelOnConfirmClicked);
            this.ivClose.setOnClickListener(rescheduleViewModelOnCancelClicked);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.divider1.setVisibility(flexibleTimesLoadingVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.divider2.setVisibility(datesLoadingVisibility);
            this.rvDates.setVisibility(rvDatesVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.divider3.setVisibility(timesLoadingVisibility);
        }
        if (flexibleDirtyFlags != 0) {
            this.rvTimes.setVisibility(rvTimesVisibility);
            this.tvTime.setVisibility(tvTimeVisibility);
        }
        if (timesDirtyFlags != 0) {
            this.rvAddresses.setVisibility(rvAddressesVisibility);
            this.tvTitle.setVisibility(tvTitleVisibility);
        }
        if (dateDirtyFlags != 0) {
            this.tvDate.setVisibility(tvDateVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerOne implements android.view.View.OnClickListener{
        private com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel mViewModel;
        /**
         * This stores the view model and returns this, or returns null when given null so that the
         * view ends up with no listener.
         */
        public ClickListenerOne setValue(com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the view model captured by the last
            // setValue.
            this.mViewModel.onConfirmClicked(arg0);
        }
    }
    public static class ClickListenerTwo implements android.view.View.OnClickListener{
        private com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel mViewModel;
        public ClickListenerTwo setValue(com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onCancelClicked(arg0);
        }
    }
}
