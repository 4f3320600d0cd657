/*
 * Concrete data binding for the order tracking screen that maps its views and four included
 * layouts, then shows or hides three of those includes from the completed and cancelled LiveData
 * flags of OrderTrackingViewModel. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, picks each
 * include's visibility and passes the view models down. Every include is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this binding.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dalrevel.feature.tracking.OrderTrackingViewModel;
import com.dalrevel.feature.tracking.rating.RatingViewModel;
import com.mena.customer.R;

public class OrderTrackingBinding extends TrackingBinding2 {

    /**
     * Tells mapBindings which include tags sit under which parent slot and which slot each
     * included binding fills; the static block fills it and sViewsWithIds before any constructor
     * runs.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits 0x1 to 0x20 stand for local fields 0 to 5, 0x40 for the tracking item, 0x80 for the
     * view model and 0x100 for a full invalidate. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // 17 slots: 0 is the root ConstraintLayout, 1 and 2 are tagged views, 4 to 7 hold included
        // bindings and the rest come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0
                , new String[]{"layout_header_common_burger_menu_new"}
                , new int[]{4}
                , new int[]{R.layout.layout_header_common_burger_menu_new});
        // The three tracking layouts are included under slot 2 and land in slots 5, 6 and 7 in
        // that order.
        sIncludes.setIncludes(2
                , new String[]{"layout_tracking_view", "layout_tracking_rate_order", "layout_tracking_cancelled_order"}
                , new int[]{5, 6, 7}
                , new int[]{R.layout.layout_tracking_view, R.layout.layout_tracking_rate_order, R.layout.layout_tracking_cancelled_order});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iOrderDetail, 3);
        sViewsWithIds.put(R.id.swipeContainer, 8);
        sViewsWithIds.put(R.id.scvBottomSheet, 9);
        sViewsWithIds.put(R.id.llOrderDetails, 10);
        sViewsWithIds.put(R.id.llShadow, 11);
        sViewsWithIds.put(R.id.vShadow, 12);
        sViewsWithIds.put(R.id.vDrag, 13);
        sViewsWithIds.put(R.id.flContentDetail, 14);
        sViewsWithIds.put(R.id.flContentStatus, 15);
        sViewsWithIds.put(R.id.flContent, 16);
    }

    public OrderTrackingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OrderTrackingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (FrameLayout) bindings[16]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[15]
                , (ToolbarBinding) bindings[4]
                , (TrackingBinding) bindings[7]
                , (TrackingFeedbackBinding) bindings[6]
                , (View) bindings[3]
                , (ToolbarSectionBinding) bindings[5]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (NestedScrollView) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (View) bindings[13]
                , (View) bindings[12]);
        // These tags were only needed for mapBindings to find the views, so they are cleared.
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.actionBar);
        setContainedBinding(this.errorBanner);
        setContainedBinding(this.tabs);
        setContainedBinding(this.toolbarSection);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[2];
        this.mboundView1.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can find it;
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        actionBar.invalidateAll();
        toolbarSection.invalidateAll();
        tabs.invalidateAll();
        errorBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (tabs.hasPendingBindings()) {
            return true;
        }
        if (errorBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setTrackingItem((com.dalrevel.feature.tracking.rating.RatingViewModel) variable);
        } else if (6 == variableId) {
            setViewModel((com.dalrevel.feature.tracking.OrderTrackingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrackingItem(@Nullable com.dalrevel.feature.tracking.rating.RatingViewModel TrackingItem) {
        this.mTrackingItem = TrackingItem;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x80 lies inside masks 0x1a2, 0x182, 0x1a0 and 0x180, so the next bind re-reads both
     * LiveData flags and passes the new model to the includes.
     */
    public void setViewModel(@Nullable com.dalrevel.feature.tracking.OrderTrackingViewModel ViewModel) {
        this.mTrackingViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        tabs.setLifecycleOwner(lifecycleOwner);
        errorBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeStatusData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRateOrderBinding((TrackingFeedbackBinding) object, fieldId);
            case 3 :
                return onChangeTrackingViewBinding((TrackingBinding) object, fieldId);
            case 4 :
                return onChangeCancelledOrderBinding((ToolbarSectionBinding) object, fieldId);
            case 5 :
                return onChangeDetailVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id for a change to the whole observed object, and
     * sets its own bit: 0x1 here, then 0x8, 0x4, 0x10, 0x20 and 0x2.
     */
    private boolean onChangeHeaderBinding(ToolbarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackingViewBinding(TrackingBinding TrackingViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRateOrderBinding(TrackingFeedbackBinding RateOrderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelledOrderBinding(ToolbarSectionBinding CancelledOrderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DetailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is the view model's completed LiveData; its bit 0x2 lies in masks 0x1a2 and
     * 0x182, so a change recomputes the tracking and rate-order visibilities.
     */
    private boolean onChangeStatusData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps bits set during the bind for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingViewModel trackingItem = mTrackingItem;
        OrderTrackingViewModel viewModel = mTrackingViewModel;
        Boolean cancelledValue = null;
        MutableLiveData<Boolean> viewModelCancelled = null;
        boolean completed;
        boolean cancelled;
        // Mask 0x1a2 covers a full invalidate, a new view model and either LiveData changing.
        // Results go into local bits above 0x100: 0x2000/0x4000 for completed false/true,
        // 0x8000/0x10000 for the same rate-order choice, 0x800/0x1000 for cancelled false/true and
        // 0x200/0x400 for completed-or-cancelled false/true.
        if ((dirtyFlags & 0x1a2L) != 0) {
            MutableLiveData<Boolean> viewModelCompleted = (viewModel != null) ? viewModel.completed : null;
            // Re-registers local field 1 on the current LiveData; with no view model it is null,
            // and safeUnbox turns the missing value into false.
            updateLiveDataRegistration(1, viewModelCompleted);
            completed = ViewDataBinding.safeUnbox(viewModelCompleted != null ? viewModelCompleted.getValue() : null);
            if ((dirtyFlags & 0x1a2L) != 0) {
                if (completed) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (completed) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                viewModelCancelled = (viewModel != null) ? viewModel.cancelled : null;
                updateLiveDataRegistration(5, viewModelCancelled);
                if (viewModelCancelled != null) {
                    cancelledValue = viewModelCancelled.getValue();
                }
                cancelled = ViewDataBinding.safeUnbox(cancelledValue);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (cancelled) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                cancelledValue = null;
                cancelled = false;
            }
        } else {
            cancelledValue = null;
            completed = false;
            cancelled = false;
        }
        int visibilityGone;
        if ((dirtyFlags & 0x8000L) != 0 && viewModel != null) {
            visibilityGone = viewModel.getHiddenVisibility();
        } else {
            visibilityGone = 0;
        }
        int visibilityVisible;
        if ((dirtyFlags & 0x10000L) != 0 && viewModel != null) {
            visibilityVisible = viewModel.getShownVisibility();
        } else {
            visibilityVisible = 0;
        }
        // If only completed changed (dirty 0x2) and it is false, cancelled was skipped above yet
        // completedOrCancelled needs it, so it is read and registered here.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelCancelled = viewModel.cancelled;
            }
            updateLiveDataRegistration(5, viewModelCancelled);
            cancelled = ViewDataBinding.safeUnbox(viewModelCancelled != null ? viewModelCancelled.getValue() : cancelledValue);
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (cancelled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        boolean completedOrCancelled;
        if ((dirtyFlags & 0x1a2L) != 0) {
            if (completed) {
                completedOrCancelled = true;
            } else {
                completedOrCancelled = cancelled;
            }
            if ((dirtyFlags & 0x1a2L) != 0) {
                dirtyFlags |= completedOrCancelled ? 0x400L : 0x200L;
            }
        } else {
            completedOrCancelled = false;
        }
        // Rate order is shown once completed, the tracking view is hidden once completed or cancelled
        int rateOrderVisibility = (dirtyFlags & 0x182L) != 0 ? (completed ? visibilityVisible : visibilityGone) : 0;
        // Bits 0x800 and 0x400 mean some choice needs the hidden code, 0x1000 and 0x200 the shown
        // one. Example after invalidateAll with completed false and cancelled true: bits 0x2000,
        // 0x8000, 0x1000 and 0x400 are set, so tracking and rate-order get getHiddenVisibility()
        // and the cancelled include gets getShownVisibility().
        if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
            visibilityGone = viewModel.getHiddenVisibility();
        }
        if ((dirtyFlags & 0x1200L) != 0 && viewModel != null) {
            visibilityVisible = viewModel.getShownVisibility();
        }
        int trackingViewVisibility = (dirtyFlags & 0x1a2L) != 0 ? (completedOrCancelled ? visibilityGone : visibilityVisible) : 0;
        int cancelledOrderVisibility = (dirtyFlags & 0x1a0L) != 0 ? (cancelled ? visibilityVisible : visibilityGone) : 0;

        if ((dirtyFlags & 0x180L) != 0) {
            this.actionBar.setStructureItem(viewModel);
            errorBanner.setViewModel(viewModel);
            toolbarSection.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            errorBanner.getRoot().setVisibility(cancelledOrderVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            tabs.getRoot().setVisibility(rateOrderVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            tabs.setViewModel(trackingItem);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            this.toolbarSection.getRoot().setVisibility(trackingViewVisibility);
        }
        // The includes run their pending bindings now, after receiving their variables and
        // visibility above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(tabs);
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorBanner);
    }
}
