/*
 * Binds a cancellation screen's layout to a CancellationViewModel by attaching two click handlers,
 * and binds nothing else. setViewModel or setVariable sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears these bits under the
 * object's lock, then attaches or removes the listeners. The two nested listener classes each hold
 * a view model and forward a click to it.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevel.feature.tracking.cancellation.CancellationViewModel;
import com.mena.customer.R;

public class CancellationBinding extends OrderCancellationReasonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to their slots in the bindings array; the six ids fill indexes 3 to 8.
     * Indexes 0 to 2 are not listed here, and the constructor resets the tags of those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlActionBar, 3);
        sViewsWithIds.put(R.id.actionBarLayout, 4);
        sViewsWithIds.put(R.id.toolbarFragment, 5);
        sViewsWithIds.put(R.id.nsvContainer, 6);
        sViewsWithIds.put(R.id.clContainer, 7);
        sViewsWithIds.put(R.id.rvReason, 8);
    }
    /**
     * Each listener is created on the first bind that has a view model and is reused afterwards;
     * setValue points it at the current view model.
     */
    private ReasonClickListener mViewModelOnGoBackClickListener;
    private ActionClickListener mViewModelOnCancelClickListener;
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CancellationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each view index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent The binding component.
     * @param root             The root object.
     * @param bindings         The lists of views.
     */
    private CancellationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData or observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[4], (android.widget.Button) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.core.widget.NestedScrollView) bindings[6], (android.widget.RelativeLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.appcompat.widget.Toolbar) bindings[5], (android.widget.TextView) bindings[2]);
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs both listener assignments,
        // even though they stay null until a view model arrives.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable CancellationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the variable id this binding answers to, the same id setVariable checks.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a new view model or from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because the 0x3 mask treats this bit the same as the
            // view model bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and is reported with false.
        if (6 == variableId) {
            setViewModel((CancellationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A setViewModel that arrives during
            // binding then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.tracking.cancellation.CancellationViewModel viewModel = this.mViewModel;
        ReasonClickListener viewModelOnCancelClickNextViewModelOnCancelClickOnGoBackClickAndroidViewViewAndroidKtXCancellationBindingViewModelOnCancelClickOnGoBackClickAndroidViewViewViewModel = null;
        ActionClickListener viewModelOnCancelClickActionViewModelOnCancelClickOnCancelClickAndroidViewViewAndroidKtXCancellationBindingViewModelOnCancelClickOnCancelClickAndroidViewViewViewModel = null;

        // 0x3 covers both a new view model and invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                if (mViewModelOnCancelClickListener == null) {
                    mViewModelOnCancelClickListener = new ActionClickListener();
                }
                viewModelOnCancelClickActionViewModelOnCancelClickOnCancelClickAndroidViewViewAndroidKtXCancellationBindingViewModelOnCancelClickOnCancelClickAndroidViewViewViewModel = mViewModelOnCancelClickListener.setValue(viewModel);
                if (mViewModelOnGoBackClickListener == null) {
                    mViewModelOnGoBackClickListener = new ReasonClickListener();
                }
                viewModelOnCancelClickNextViewModelOnCancelClickOnGoBackClickAndroidViewViewAndroidKtXCancellationBindingViewModelOnCancelClickOnGoBackClickAndroidViewViewViewModel = mViewModelOnGoBackClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // submitButton calls onCancelClick and titleText calls onGoBackClick. A null
            // view model clears both.
            this.submitButton.setOnClickListener(viewModelOnCancelClickActionViewModelOnCancelClickOnCancelClickAndroidViewViewAndroidKtXCancellationBindingViewModelOnCancelClickOnCancelClickAndroidViewViewViewModel);
            this.titleText.setOnClickListener(viewModelOnCancelClickNextViewModelOnCancelClickOnGoBackClickAndroidViewViewAndroidKtXCancellationBindingViewModelOnCancelClickOnGoBackClickAndroidViewViewViewModel);
        }
    }
    // Listener Stub Implementations
    public static class ReasonClickListener implements android.view.View.OnClickListener{
        private CancellationViewModel value;
        public ReasonClickListener setValue(CancellationViewModel value) {
            this.value = value;
            // Returns itself only when given a view model, so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onGoBackClick on whichever view model setValue stored last.
            this.value.onGoBackClick(arg0);
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private CancellationViewModel value;
        public ActionClickListener setValue(CancellationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
}
