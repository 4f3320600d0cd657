/*
 * Binds a PaymentRetryViewModel to the checkout layout by turning three of its handler methods
 * into click listeners. Setting the view model or calling invalidateAll marks bits in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits under the object
 * lock and, if any were set, attaches the listeners. Each of the three nested listener classes
 * holds the current view model, is created once and reused across rebinds, and forwards onClick to
 * one view model method.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

public class CheckoutBindingImpl extends CheckoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 4 to 7 of the array mapBindings fills. Slot 0 is the root, and slots
   * 1 to 3 are not listed here, so they are located by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvSubtitle, 5);
    sViewsWithIds.put(R.id.ivIcon, 6);
    sViewsWithIds.put(R.id.llButtons, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  private CheckoutClickListener mViewModelChangePaymentAndroidViewViewOnClickListener;

  /**
   * These are cached listener instances. executeBindings creates each one on first use and
   * afterwards re-points it at the current view model, so a rebind does not allocate new
   * listeners.
   */
  private CheckoutSecondClickListener mViewModelOnCancelClickedAndroidViewViewOnClickListener;

  private CheckoutThirdClickListener mViewModelOnRetryClickedAndroidViewViewOnClickListener;

  // state: bit 0 = checkoutItem changed, bit 1 = full rebind
  private long mDirtyFlags = -1L;

  public CheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order drives the casts: slot 1 becomes primaryButton, 2 secondaryButton and 3
    // titleText. The 0 means no observable fields are tracked, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Once these views are held in fields, their lookup tags are cleared.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Ensures a first binding pass runs even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 1 alone is enough because executeBindings tests the 0x3
        // mask, so a pending bit 0 is covered anyway.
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
    // Only variable id 6 is recognised; any other id returns false. For id 6, a value of another
    // type fails the cast with ClassCastException.
    if (6 == variableId) {
      setCheckoutItem((com.dalrevel.feature.checkout.PaymentRetryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * A null item is allowed, and the next pass then sets all three click listeners to null. Bit 0
   * is set before requestRebind so the scheduled pass sees the change.
   */
  public void setCheckoutItem(@Nullable com.dalrevel.feature.checkout.PaymentRetryViewModel CheckoutItem) {
    this.checkoutItem = CheckoutItem;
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
      // Snapshot and clear happen under the lock, so a setter that runs during binding sets its
      // bit afresh and gets another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalrevel.feature.checkout.PaymentRetryViewModel checkoutItem = this.checkoutItem;
    CheckoutSecondClickListener checkoutItemOnCancelClickedAndroidViewViewOnClickListener = null;
    CheckoutThirdClickListener checkoutItemOnRetryClickedAndroidViewViewOnClickListener = null;
    CheckoutClickListener checkoutItemChangePaymentAndroidViewViewOnClickListener = null;

    // For example, after setCheckoutItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
    // listeners are rebuilt; with flags 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {



        // For a non-null view model, each setValue returns the listener itself; when checkoutItem
        // is null the three locals stay null.
        if (checkoutItem != null) {
            // read checkoutItem::onCancelClicked
            checkoutItemOnCancelClickedAndroidViewViewOnClickListener = (((mViewModelOnCancelClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelClickedAndroidViewViewOnClickListener = new CheckoutSecondClickListener()) : mViewModelOnCancelClickedAndroidViewViewOnClickListener).setValue(checkoutItem));
            // read checkoutItem::onRetryClicked
            checkoutItemOnRetryClickedAndroidViewViewOnClickListener = (((mViewModelOnRetryClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRetryClickedAndroidViewViewOnClickListener = new CheckoutThirdClickListener()) : mViewModelOnRetryClickedAndroidViewViewOnClickListener).setValue(checkoutItem));
            // read checkoutItem::onChangePaymentClicked
            checkoutItemChangePaymentAndroidViewViewOnClickListener = (((mViewModelChangePaymentAndroidViewViewOnClickListener == null) ? (mViewModelChangePaymentAndroidViewViewOnClickListener = new CheckoutClickListener()) : mViewModelChangePaymentAndroidViewViewOnClickListener).setValue(checkoutItem));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Wiring: primaryButton calls onChangePaymentClicked, secondaryButton calls onRetryClicked
        // and titleText calls onCancelClicked.
        this.primaryButton.setOnClickListener(checkoutItemChangePaymentAndroidViewViewOnClickListener);
        this.secondaryButton.setOnClickListener(checkoutItemOnRetryClickedAndroidViewViewOnClickListener);
        this.titleText.setOnClickListener(checkoutItemOnCancelClickedAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CheckoutClickListener implements android.view.View.OnClickListener{
    private com.dalrevel.feature.checkout.PaymentRetryViewModel value;
    public CheckoutClickListener setValue(com.dalrevel.feature.checkout.PaymentRetryViewModel viewModel) {
        this.value = viewModel;
        // Returning null for a null view model lets the caller pass the result straight to
        // setOnClickListener.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.onChangePaymentClicked(arg0);
    }
  }
  public static class CheckoutSecondClickListener implements android.view.View.OnClickListener{
    private com.dalrevel.feature.checkout.PaymentRetryViewModel value;
    public CheckoutSecondClickListener setValue(com.dalrevel.feature.checkout.PaymentRetryViewModel viewModel) {
        this.value = viewModel;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.onCancelClicked(arg0);
    }
  }
  public static class CheckoutThirdClickListener implements android.view.View.OnClickListener{
    private com.dalrevel.feature.checkout.PaymentRetryViewModel value;
    public CheckoutThirdClickListener setValue(com.dalrevel.feature.checkout.PaymentRetryViewModel viewModel) {
        this.value = viewModel;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.onRetryClicked(arg0);
    }
  }
}
