/*
 * Binds the live tracking section to an order tracking view model, and only the close icon's click
 * is wired to it. Construction collects the layout's views into an array by id, passes them to the
 * base, then calls invalidateAll. setViewModel and invalidateAll each set a dirty bit and request
 * a rebind; executeBindings later clears the bits and attaches or removes the close listener. The
 * dirty flags are only read or changed while synchronized on the binding.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the live tracking section. The close icon calls the view model; the activity fills
 * the other views.
 */
public class TrackingBindingImpl extends ToolbarSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 has no entry because it
        // holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.statusAnimation, 2);
        sViewsWithIds.put(R.id.iconAnimation, 3);
        sViewsWithIds.put(R.id.firstNote, 4);
        sViewsWithIds.put(R.id.secondNote, 5);
        sViewsWithIds.put(R.id.thirdNote, 6);
        sViewsWithIds.put(R.id.ivTrackingClose, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private CloseClickListener mCloseClickListener;

    public TrackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root in slot 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base constructor's parameters. For example, the close
        // icon is in slot 7 but is the first view argument. No observable fields are tracked,
        // which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind. If no view model is set by the time it runs, the close icon's
        // listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value. 0x2 still
                // falls inside the 0x3 mask that executeBindings tests.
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
        // Only variable id 6 is taken. Any other id returns false so the caller knows the value
        // was not stored here.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.tracking.OrderTrackingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the bind queued by this call reads the
     * new model.
     */
    public void setViewModel(@Nullable com.dalrevel.feature.tracking.OrderTrackingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Copies and clears the flags in one locked step. A setter called during the bind
            // therefore sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.tracking.OrderTrackingViewModel viewModel = this.mViewModel;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so the
        // listener is rebuilt. With flags at 0, the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            CloseClickListener closeClickListenerListener = null;
            if (viewModel != null) {
                // One listener object is reused across binds; setValue only swaps the model it
                // forwards to.
                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                closeClickListenerListener = mCloseClickListener.setValue(viewModel);
            }
            // With a null view model this passes null, which removes any close listener from an
            // earlier bind.
            this.closeIcon.setOnClickListener(closeClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.tracking.OrderTrackingViewModel value;
        public CloseClickListener setValue(com.dalrevel.feature.tracking.OrderTrackingViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller's setOnClickListener clears the
            // listener instead of attaching one that holds no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this binding the value is set only from a non-null model before the listener is
            // attached.
            this.value.onNavigationClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
