/*
 * Base binding for the side menu layout. It exposes two icons, the item list, the welcome title
 * and description texts and two divider views as public final fields, with a bindable
 * SideMenuViewModel. The constructor forwards the binding component, root and observed-field count
 * to ViewDataBinding before storing all seven views.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.sidemenu.SideMenuViewModel;

public abstract class SideMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView welcomeTitle;

  @NonNull
  public final TextView welcomeDesc;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Assigned by SideMenuBindingImpl.setSideMenuItem, which also marks the binding dirty.
   */
  @Bindable
  protected SideMenuViewModel viewModel;

  protected SideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerIcon, AppCompatImageView avatarIcon, RecyclerView itemsList,
      TextView welcomeTitle, TextView welcomeDesc, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.avatarIcon = avatarIcon;
    this.itemsList = itemsList;
    this.welcomeTitle = welcomeTitle;
    this.welcomeDesc = welcomeDesc;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
