/*
 * Binds the rewards introduction screen, which includes a rewards points layout whose binding is
 * nested inside this one. A presenter set through setPresenter, or setVariable with id 6, is
 * stored and marks dirty bit 0x2, but no view here reads it. invalidateAll sets 0x4 and also
 * invalidates the nested binding, and hasPendingBindings checks both. setLifecycleOwner passes the
 * owner down, and executeBindings clears this binding's bits and then runs the nested binding's
 * pass. Changes reported by the nested binding mark bit 0x1.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the rewards introduction screen. The view model is only kept.
 */
public class RewardsBinding extends RewardsIntroductionBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen slots: the included layout occupies slot 2 inside the linear layout
        // in slot 1, and the fifteen id-mapped views take slots 3 to 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The include sits under the view in slot 1. Its layout name, slot 2 and layout resource
        // are given as parallel one-element arrays.
        sIncludes.setIncludes(1, 
            new String[] {"rewards_point_layout"},
            new int[] {2},
            new int[] {R.layout.rewards_point_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.svContent, 4);
        sViewsWithIds.put(R.id.firstSectionWhiteView, 5);
        sViewsWithIds.put(R.id.ivLogo, 6);
        sViewsWithIds.put(R.id.tvRewardsTitle, 7);
        sViewsWithIds.put(R.id.tvBody, 8);
        sViewsWithIds.put(R.id.tvBody2, 9);
        sViewsWithIds.put(R.id.rectangleView, 10);
        sViewsWithIds.put(R.id.rvFirst, 11);
        sViewsWithIds.put(R.id.divRoot, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.rvSecond, 14);
        sViewsWithIds.put(R.id.separatorView3, 15);
        sViewsWithIds.put(R.id.appCompatImageView, 16);
        sViewsWithIds.put(R.id.rvThird, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RewardsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field id, 0, which onFieldChange uses for the included
        // binding. The cast of slot 2 to RecyclerFragmentBinding relies on mapBindings storing a
        // binding object, not a view, for an include.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.dalrevel.databinding.RecyclerFragmentBinding) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Makes the nested binding belong to this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.rewardsPresenterLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too; otherwise a full refresh here would leave its
        // views with their old bindings.
        rewardsPresenterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's pending work counts as pending here, because this binding's pass is
        // what runs it.
        if (rewardsPresenterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false and leaves the presenter unchanged.
        if (6 == variableId) {
            setPresenter((com.dalrevel.feature.rewards.fragment.RewardsIntroductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.dalrevel.feature.rewards.fragment.RewardsIntroductionViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the nested binding's observation to the same lifecycle as this one.
        rewardsPresenterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardsPresenterLayout((com.dalrevel.databinding.RecyclerFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardsPresenterLayout(com.dalrevel.databinding.RecyclerFragmentBinding RewardsPresenterLayout, int fieldId) {
        // Only field id 0 from the nested binding marks bit 0x1 and returns true; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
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
        // Runs the nested binding's pending bindings as part of this pass, since
        // setContainedBinding routes its rebinds here. Bits 0x1 and 0x2 are cleared without
        // further use.
        executeBindingsOn(rewardsPresenterLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
