/*
 * Binds a checkout total layout to a CheckoutViewModel and wires two views' clicks to view-model
 * methods. setCheckoutViewModel sets dirty bit 0x1 and invalidateAll sets 0x2, and both schedule a
 * rebind. executeBindings takes and clears the bits under the lock. When either bit is set, it
 * points btnConfirm and ivStatus at two reused listener objects that hold the current view model.
 * With a null view model, both views lose their click listeners.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.checkout.CheckoutViewModel;
import com.mena.customer.R;

public class OrderTotalBindingImpl extends CheckoutBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by view id; slots 0 to 2 are not listed, so mapBindings finds
        // them by their binding tags.
        sViewsWithIds.put(R.id.clTotalAmountValue, 3);
        sViewsWithIds.put(R.id.tvTotalHeader, 4);
        sViewsWithIds.put(R.id.sflTotaltLoading, 5);
        sViewsWithIds.put(R.id.tvTotalAmount, 6);
        sViewsWithIds.put(R.id.clOrderNow, 7);
        sViewsWithIds.put(R.id.sflOrderNowLoading, 8);
    }
    @Nullable
    private OrderTotalBindingImpl.TotalClickListener totalListener;
    @Nullable
    private OrderTotalBindingImpl.OrderNowClickListener orderNowListener;

    public OrderTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one slot for each index 0 to 8 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the three tag-mapped views before the root is linked to this
        // binding.
        this.btnConfirm.setTag(null);
        this.layoutSummary.setTag(null);
        this.ivStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, kept apart from the 0x1 that a new view model
                // sets; executeBindings reacts to either through mask 0x3.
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
        // Only variable id 6 is accepted; a value of another type throws ClassCastException at the
        // cast, and other ids return false.
        if (6 == variableId) {
            setCheckoutViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckoutViewModel(@Nullable CheckoutViewModel CheckoutViewModel) {
        // Stores into the inherited view-model field that executeBindings reads. No LiveData is
        // observed, which is why onFieldChange always returns false.
        this.mCheckoutViewModel = CheckoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about id 6, the same id setVariable accepts, and then schedules
        // executeBindings.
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
        // Snapshotting and zeroing the flags under the lock means a setter call during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutViewModel checkoutViewModel = mCheckoutViewModel;
        TotalClickListener totalClickListener = null;
        OrderNowClickListener orderNowClickListener = null;

        // Each listener object is created on first use and then reused; setViewModel only swaps
        // the view model it forwards to.
        if ((dirtyFlags & 0x3L) != 0 && checkoutViewModel != null) {
                totalClickListener = (((totalListener == null) ? (totalListener = new TotalClickListener()) : totalListener).setViewModel(checkoutViewModel));
                orderNowClickListener = (((orderNowListener == null) ? (orderNowListener = new OrderNowClickListener()) : orderNowListener).setViewModel(checkoutViewModel));
        }
        // This runs even when the view model is null, and then sets both listeners to null, which
        // clears the click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
                this.btnConfirm.setOnClickListener(totalClickListener);
                this.ivStatus.setOnClickListener(orderNowClickListener);
        }
    }
    // Listener Stub Implementations
    public static class TotalClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick calls; it is set only through setViewModel.
         */
        private CheckoutViewModel value;
        public TotalClickListener setViewModel(CheckoutViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller install no listener rather
            // than one holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is installed on btnConfirm, so a tap on that button calls
            // onOrderNowClick.
            this.value.onOrderNowClick(arg0);
        }
    }
    /**
     * Installed on ivStatus; it forwards taps to onTotalAmountInfoClick on the stored view model.
     */
    public static class OrderNowClickListener implements android.view.View.OnClickListener{
        private CheckoutViewModel value;
        public OrderNowClickListener setViewModel(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTotalAmountInfoClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
