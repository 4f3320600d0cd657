/*
 * Abstract binding for a service-selection section layout. The constructor receives the layout's
 * views from a concrete subclass and stores the header and content containers, the avatar and logo
 * images, the section list and three text views. A concrete subclass implements setViewModel to
 * attach a ServiceSelectionViewModel.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.booking.ServiceSelectionViewModel;

public abstract class HomeSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected ServiceSelectionViewModel mViewModel;

  /**
   * Fields are assigned by parameter position, so subclasses must pass views in exactly this
   * order.
   */
  protected HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerContainer, ConstraintLayout contentContainer, View lineA,
      View lineB, AppCompatImageView avatarImage, AppCompatImageView logoImage,
      AppCompatImageView backImage, RecyclerView sectionList, TextView titleText,
      TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.sectionList = sectionList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable ServiceSelectionViewModel viewModel);
}
