/*
 * Binds the order detail points row so a tap on rootLayout calls the OrderDetailViewModel's
 * onPointsClicked. The constructor maps the root and three child views into a four-slot array,
 * passes them to the superclass and marks everything dirty. setViewModel adds the view-model bit
 * and requests a rebind, and executeBindings reads and clears the bits under the instance lock
 * before attaching or clearing the listener. One PointsClickListener is created on first need and
 * rebound on each later pass.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.tracking.detail.OrderDetailViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

/**
 * Binds the order detail points row, so a tap on rootLayout goes to the view model's
 * onPointsClicked.
 */
public class PointsBinding extends TrackingDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root rootLayout, found by tag. These three fill slots 1 to 3 of the
        // four-slot array.
        sViewsWithIds.put(R.id.ivPoints, 1);
        sViewsWithIds.put(R.id.tvPoints, 2);
        sViewsWithIds.put(R.id.sflPointsLoading, 3);
    }

    // variables
    private PointsClickListener mViewModelClickPointsAndroidViewViewOnClickListener;
    // 0x1: view model changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public PointsBinding(@Nullable DataBindingComponent androidBindingsViewComponent, @NonNull View root) {
        this(androidBindingsViewComponent, root, mapBindings(androidBindingsViewComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PointsBinding(DataBindingComponent androidBindingsViewComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the shimmer in slot 3 is passed before the text
        // view in slot 2.
        super(androidBindingsViewComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1],
                (ShimmerFrameLayout) bindings[3], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves flags at 0x2, so the first pass runs the listener block even before a view model
        // exists and attaches null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (6 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs in 0x1 so a pending full rebind from invalidateAll is kept.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the read and the reset happen under one lock, a setViewModel racing this
            // pass sets 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OrderDetailViewModel viewModel = mViewModel;
        // viewModel.onPointsClicked(View)
        PointsClickListener viewModelClickPointsAndroidViewViewOnClickListener = null;

        // Example: a model set after construction gives flags 0x3, so a listener is created, bound
        // and attached; a later null model gives 0x1, this block is skipped and the root's
        // listener is cleared.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            PointsClickListener cachedListener = mViewModelClickPointsAndroidViewViewOnClickListener;
            if (cachedListener == null) {
                cachedListener = new PointsClickListener();
                mViewModelClickPointsAndroidViewViewOnClickListener = cachedListener;
            }
            // bind returns the same cached instance for a non-null model, so the root keeps one
            // listener object across view model changes.
            viewModelClickPointsAndroidViewViewOnClickListener = cachedListener.bind(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(viewModelClickPointsAndroidViewViewOnClickListener);
        }
    }

    public static class PointsClickListener implements android.view.View.OnClickListener{
        private OrderDetailViewModel value;

        public PointsClickListener bind(OrderDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because a listener bound to null is returned as null by bind
            // and never attached.
            value.onPointsClicked(arg0);
        }
    }
}
