/*
 * Builds the order detail screen from a LinearLayout root that holds eight included sub-bindings
 * and sixteen plain views, and keeps them in step with one view model. mDirtyFlags records what
 * changed: bits 0x1 to 0x80 mark the includes, 0x100 marks a new view model and 0x200 marks a full
 * invalidation. Setters and include callbacks only set bits and request a rebind. executeBindings
 * later swaps the bits out under the lock, hands the view model to the header and footer includes
 * when either high bit is set, and then runs pending bindings on every include.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the order detail. The view model goes on to the hold amount and points rows; the
 * fragment fills the rest.
 */
public class OrderDetailBinding2 extends OrderDetailBinding {

    /**
     * Lists the eight layouts included under the root (slot 0). The same array position gives the
     * layout name, its slot (1 to 8) and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count: the root at 0, the includes at 1 to 8 and the id-bearing
        // views at 9 to 24. It must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_hold_amount", "layout_selected_service_vehicles_order_detail", "layout_selected_location", "layout_selected_time_slot", "layout_selected_receipt", "layout_promo_code", "layout_selected_payment", "layout_order_details_points"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.layout_hold_amount, R.layout.layout_selected_service_vehicles_order_detail, R.layout.layout_selected_location, R.layout.layout_selected_time_slot, R.layout.layout_selected_receipt, R.layout.layout_promo_code, R.layout.layout_selected_payment, R.layout.layout_order_details_points});
        // Maps each view id to a fixed slot in the bindings array. The private constructor casts
        // by these slot numbers, so a slot changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.dateText, 11);
        sViewsWithIds.put(R.id.statusText, 12);
        sViewsWithIds.put(R.id.infoText, 13);
        sViewsWithIds.put(R.id.headerDivider, 14);
        sViewsWithIds.put(R.id.separatorMiddle1, 15);
        sViewsWithIds.put(R.id.separatorMiddle2, 16);
        sViewsWithIds.put(R.id.separator, 17);
        sViewsWithIds.put(R.id.separatorMiddle, 18);
        sViewsWithIds.put(R.id.separatorMiddle3, 19);
        sViewsWithIds.put(R.id.separatorMiddle4, 20);
        sViewsWithIds.put(R.id.footerDivider, 21);
        sViewsWithIds.put(R.id.footerText, 22);
        sViewsWithIds.put(R.id.priceText, 23);
        sViewsWithIds.put(R.id.totalText, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 25-entry array indexed by the slots
     * above, which the private constructor then unpacks.
     */
    public OrderDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local fields, one per include, matching ids 0 to 7 in onFieldChange.
        // The casts must follow the superclass parameter order; a slot given to the wrong
        // parameter fails with ClassCastException or wires the wrong view.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (com.dalrevel.databinding.TrackingDetailBinding) bindings[1]
            , (com.dalrevel.databinding.EditTextFormBinding) bindings[3]
            , (com.dalrevel.databinding.ItemInfoBinding) bindings[7]
            , (com.dalrevel.databinding.TrackingDetailBinding2) bindings[8]
            , (com.dalrevel.databinding.ConstraintTextBinding) bindings[6]
            , (com.dalrevel.databinding.OrderStatusBinding) bindings[5]
            , (com.dalrevel.databinding.SearchBinding) bindings[2]
            , (com.dalrevel.databinding.SummaryTextBinding) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Marks each include as contained in this binding, so its pending work is driven from this
        // parent's executeBindings through executeBindingsOn.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutSummary);
        setContainedBinding(this.layoutItems);
        setContainedBinding(this.layoutFooter);
        setContainedBinding(this.layoutAmount);
        setContainedBinding(this.layoutStatus);
        setContainedBinding(this.layoutNotes);
        setContainedBinding(this.layoutActions);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root already sits in slot 0, and its tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces that with 0x200. The first
        // pass therefore pushes the view model, still null until set, into the header and footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x200, which alone
                // still passes the 0x300 test in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // The includes are invalidated separately because their flags live in them, not in this
        // binding's bits.
        layoutHeader.invalidateAll();
        layoutSummary.invalidateAll();
        layoutItems.invalidateAll();
        layoutFooter.invalidateAll();
        layoutAmount.invalidateAll();
        layoutStatus.invalidateAll();
        layoutNotes.invalidateAll();
        layoutActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first under the lock, then asks the includes in turn,
            // stopping at the first one that is pending. The result is false only when this
            // binding and all eight includes are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutSummary.hasPendingBindings()) {
            return true;
        }
        if (layoutItems.hasPendingBindings()) {
            return true;
        }
        if (layoutFooter.hasPendingBindings()) {
            return true;
        }
        if (layoutAmount.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        if (layoutNotes.hasPendingBindings()) {
            return true;
        }
        if (layoutActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setViewModel. Any other id leaves state
        // untouched and returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.tracking.detail.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.tracking.detail.OrderDetailViewModel ViewModel) {
        // Setting the same model again still sets 0x100 and schedules a rebind, so both includes
        // receive it again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners with the same id 6 that setVariable accepts, then schedules
        // a rebind instead of binding at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner, null included, so its observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutSummary.setLifecycleOwner(lifecycleOwner);
        layoutItems.setLifecycleOwner(lifecycleOwner);
        layoutFooter.setLifecycleOwner(lifecycleOwner);
        layoutAmount.setLifecycleOwner(lifecycleOwner);
        layoutStatus.setLifecycleOwner(lifecycleOwner);
        layoutNotes.setLifecycleOwner(lifecycleOwner);
        layoutActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 7 selects the include in the same order as bits 0x1 to 0x80. Any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.dalrevel.databinding.TrackingDetailBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSummary((com.dalrevel.databinding.EditTextFormBinding) object, fieldId);
            case 2 :
                return onChangeLayoutItems((com.dalrevel.databinding.ItemInfoBinding) object, fieldId);
            case 3 :
                return onChangeLayoutFooter((com.dalrevel.databinding.TrackingDetailBinding2) object, fieldId);
            case 4 :
                return onChangeLayoutAmount((com.dalrevel.databinding.ConstraintTextBinding) object, fieldId);
            case 5 :
                return onChangeLayoutStatus((com.dalrevel.databinding.OrderStatusBinding) object, fieldId);
            case 6 :
                return onChangeLayoutNotes((com.dalrevel.databinding.SearchBinding) object, fieldId);
            case 7 :
                return onChangeLayoutActions((com.dalrevel.databinding.SummaryTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.dalrevel.databinding.TrackingDetailBinding LayoutHeader, int fieldId) {
        // Only field id 0 sets the include's bit and reports the change as handled; other field
        // ids return false. The seven handlers below follow the same pattern, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSummary(com.dalrevel.databinding.EditTextFormBinding LayoutSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutItems(com.dalrevel.databinding.ItemInfoBinding LayoutItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFooter(com.dalrevel.databinding.TrackingDetailBinding2 LayoutFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAmount(com.dalrevel.databinding.ConstraintTextBinding LayoutAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStatus(com.dalrevel.databinding.OrderStatusBinding LayoutStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNotes(com.dalrevel.databinding.SearchBinding LayoutNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutActions(com.dalrevel.databinding.SummaryTextBinding LayoutActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 is the last include bit; 0x100 and 0x200 belong to the view model and
                    // invalidation.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a bit set while this pass runs stays
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.tracking.detail.OrderDetailViewModel viewModel = this.mViewModel;
        // 0x300 covers both the view model bit and the invalidation bit. After setViewModel alone,
        // dirtyFlags is 0x100, 0x100 & 0x300 is nonzero, and both includes get the model. After
        // only a header change, dirtyFlags is 0x1, the test gives zero, and the model is not
        // re-sent.
        if ((dirtyFlags & 0x300L) != 0) {
            this.layoutHeader.setTrackingDetail(viewModel);
            this.layoutFooter.setViewModel(viewModel);
        }
        // Runs each include's pending bindings on every pass, whatever bits were set, after the
        // header and footer have received any new view model.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutSummary);
        executeBindingsOn(layoutItems);
        executeBindingsOn(layoutFooter);
        executeBindingsOn(layoutAmount);
        executeBindingsOn(layoutStatus);
        executeBindingsOn(layoutNotes);
        executeBindingsOn(layoutActions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
