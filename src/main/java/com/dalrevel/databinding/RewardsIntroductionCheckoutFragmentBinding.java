/*
 * Binds the rewards introduction shown at checkout. The root container includes the rewards points
 * layout and also holds the close icon, intro text and got-it button. With no variables, the class
 * only keeps the nested binding in step with itself: it invalidates the nested binding along with
 * itself, reports its pending work, passes on the lifecycle owner, and runs the nested pass at the
 * end of executeBindings.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the rewards introduction shown at checkout. It has no variables.
 */
public class RewardsIntroductionCheckoutFragmentBinding extends RewardsIntroductionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root in 0, the include in 1, and the three id-mapped views in
        // 2 to 4. setIncludes(0, ...) places the include directly under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"rewards_point_layout"},
            new int[] {1},
            new int[] {R.layout.rewards_point_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRewardsClose, 2);
        sViewsWithIds.put(R.id.tvRewardsIntro, 3);
        sViewsWithIds.put(R.id.btnRewardsGotIt, 4);
    }

    public RewardsIntroductionCheckoutFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RewardsIntroductionCheckoutFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field id (0) is reserved for the nested binding. The button in slot 4
        // comes first because the superclass parameters fix the order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dalrevel.databinding.RecyclerFragmentBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the nested binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.rewardsInfo);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; bit 0x1 is set only through
                // onChangeRewardsInfo.
                mDirtyFlags = 0x2L;
        }
        // Without this the nested points layout would keep its old bindings after a full refresh.
        rewardsInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rewardsInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rewardsInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardsInfo((com.dalrevel.databinding.RecyclerFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardsInfo(com.dalrevel.databinding.RecyclerFragmentBinding RewardsInfo, int fieldId) {
        // Field id 0 from the nested binding sets bit 0x1 and the change is accepted; any other id
        // returns false.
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
        // This is the pass's only real work: the layout binds nothing itself, so clearing the
        // flags and running the nested binding completes the refresh.
        executeBindingsOn(rewardsInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
