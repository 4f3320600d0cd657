/*
 * Binds a SideMenuViewModel to the side menu layout by turning its close and loyalty-welcome
 * handlers into click listeners. setSideMenuItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock and, when
 * any are set, attaches listeners built from the current view model. Each nested listener class is
 * created once, reused on later passes, and forwards onClick to one view model method.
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

public class SideMenuBindingImpl extends SideMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists slots 4 to 7 of the mapBindings array, for views found by id. Slots 1 to 3 are located
   * by their binding tags, and slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rvItems, 4);
    sViewsWithIds.put(R.id.ivArrows, 5);
    sViewsWithIds.put(R.id.tvWelocmeTitle, 6);
    sViewsWithIds.put(R.id.tvWelocmeDesc, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  private SideMenuItemClickListener mViewModelClickCloseAndroidViewViewOnClickListener;

  /**
   * Cached across passes, so each rebind re-points the same instances at the current view model.
   */
  private SideMenuClickListener mViewModelClickLoyaltyWelcomeAndroidViewViewOnClickListener;

  // state: bit 0 = viewModel changed, bit 1 = full rebind
  private long mDirtyFlags = -1L;

  public SideMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SideMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 becomes headerIcon, slot 1 avatarIcon, slot 4 itemsList, slot 3 topDivider and slot 2
    // bottomDivider. The 0 count means no observable fields are watched, so onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[2]
        );
    // Clears the lookup tags on the tag-located views now that they are held in fields.
    this.avatarIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.topDivider.setTag(null);
    this.bottomDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 requests a full pass. Overwriting the flags does no harm because executeBindings
        // treats either bit the same through the 0x3 mask.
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
    // Only id 6 is accepted and routed to setSideMenuItem; other ids return false. For id 6, a
    // value of another type throws ClassCastException on the cast.
    if (6 == variableId) {
      setSideMenuItem((com.dalrevel.feature.sidemenu.SideMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores into the inherited viewModel field. Null is accepted and clears all three click
   * listeners on the next pass.
   */
  public void setSideMenuItem(@Nullable com.dalrevel.feature.sidemenu.SideMenuViewModel SideMenuItem) {
    this.viewModel = SideMenuItem;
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
      // Because the flags are read and zeroed together, a setter running mid-pass raises its bit
      // again and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalrevel.feature.sidemenu.SideMenuViewModel sideMenuItem = this.viewModel;
    SideMenuItemClickListener sideMenuItemClickCloseAndroidViewViewOnClickListener = null;
    SideMenuClickListener sideMenuItemClickLoyaltyWelcomeAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model, both locals stay null.
        if (sideMenuItem != null) {
            // read sideMenuItem::onCloseClicked
            sideMenuItemClickCloseAndroidViewViewOnClickListener = (((mViewModelClickCloseAndroidViewViewOnClickListener == null) ? (mViewModelClickCloseAndroidViewViewOnClickListener = new SideMenuItemClickListener()) : mViewModelClickCloseAndroidViewViewOnClickListener).setValue(sideMenuItem));
            // read sideMenuItem::onLoyaltyWelcomeClicked
            sideMenuItemClickLoyaltyWelcomeAndroidViewViewOnClickListener = (((mViewModelClickLoyaltyWelcomeAndroidViewViewOnClickListener == null) ? (mViewModelClickLoyaltyWelcomeAndroidViewViewOnClickListener = new SideMenuClickListener()) : mViewModelClickLoyaltyWelcomeAndroidViewViewOnClickListener).setValue(sideMenuItem));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.avatarIcon.setOnClickListener(sideMenuItemClickCloseAndroidViewViewOnClickListener);
        // Both dividers share one listener instance, so either one calls onLoyaltyWelcomeClicked,
        // while avatarIcon calls onCloseClicked.
        this.topDivider.setOnClickListener(sideMenuItemClickLoyaltyWelcomeAndroidViewViewOnClickListener);
        this.bottomDivider.setOnClickListener(sideMenuItemClickLoyaltyWelcomeAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class SideMenuItemClickListener implements android.view.View.OnClickListener{
    private com.dalrevel.feature.sidemenu.SideMenuViewModel value;
    public SideMenuItemClickListener setValue(com.dalrevel.feature.sidemenu.SideMenuViewModel viewModel) {
        this.value = viewModel;
        // Null in, null out, so the caller can hand the result straight to setOnClickListener.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.onCloseClicked(arg0);
    }
  }
  public static class SideMenuClickListener implements android.view.View.OnClickListener{
    private com.dalrevel.feature.sidemenu.SideMenuViewModel value;
    public SideMenuClickListener setValue(com.dalrevel.feature.sidemenu.SideMenuViewModel viewModel) {
        this.value = viewModel;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.onLoyaltyWelcomeClicked(arg0);
    }
  }
}
