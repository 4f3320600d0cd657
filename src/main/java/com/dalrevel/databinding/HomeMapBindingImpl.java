/*
 * Binds the home map layout to a DashboardViewModel by handing the view model to an included
 * header binding, which renders it. The parent keeps its own dirty bits for the view model, for a
 * full refresh and for header changes, and every pass also runs the header's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach into the header as well, so
 * parent and header update as one unit.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeMapBindingImpl extends HomeContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. The LinearLayout in slot 1 hosts the included header layout,
        // whose binding goes into slot 2, and slots 3 to 6 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"layout_header_common_home_new"}
            , new int[] {2}
            , new int[] {com.mena.customer.R.layout.layout_header_common_home_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mena.customer.R.id.map, 3);
        sViewsWithIds.put(com.mena.customer.R.id.tvParkedHere, 4);
        sViewsWithIds.put(com.mena.customer.R.id.ivMapPinCenterDefault, 5);
        sViewsWithIds.put(com.mena.customer.R.id.flContent, 6);
    }

    public HomeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: id 0 is the header binding, which case 0 in onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dalrevel.databinding.HomeToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        setContainedBinding(this.headerBinding);
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask that executeBindings tests, so a full refresh
                // always pushes the view model to the header. The header is invalidated as well so
                // that it redraws itself.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts as pending here, because the header only runs when this
        // binding's pass calls executeBindingsOn.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.home.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.home.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it observes follows the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.dalrevel.databinding.HomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.dalrevel.databinding.HomeToolbarBinding HeaderLayout, int fieldId) {
        // Only fieldId 0 marks the header dirty. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask. It only makes this binding pending, so the
                    // next pass reaches executeBindingsOn(headerBinding).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.home.DashboardViewModel viewModel = this.mViewModel;

        // Example: setViewModel sets 0x2, and 0x2 & 0x6 is nonzero, so the header receives the new
        // view model. A header-only change (0x1) skips this step and just runs the header. A null
        // view model is passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {

                this.headerBinding.setHomeItem(viewModel);
        }

        // This call runs on every pass, and the header itself decides whether it has anything
        // pending.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
