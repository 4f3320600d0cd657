/*
 * Gives the service introduction screen typed handles to its views and one bindable view model
 * slot, and leaves how the model is applied to concrete subclasses. Callers get an instance from
 * inflate, which hands the layout resource to the data binding runtime. The runtime builds the
 * concrete binding and feeds each located view into the protected constructor, which stores them
 * in final fields. After that, setViewModel is the way data comes in, and the subclass decides
 * when the views update.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrevel.feature.home.serviceOverview.ServiceIntroductionViewModel;
import com.mena.customer.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Base for the service introduction screen: a header with the service image or a pager of videos
 * and its indicator, the title and description, the benefits, how-it-works and FAQ lists, the
 * warranty note, and the continue button.
 */
public abstract class FragmentServiceIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View howItWorksSeparator;

  @NonNull
  public final View warrantySeparator;

  @NonNull
  public final AppCompatImageView thumbnailContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivServiceImage;

  @NonNull
  public final IndicatorView videoIndicator;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final RecyclerView rvHowItWorks;

  @NonNull
  public final TextView tvBenefitsNote;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvServiceDescription;

  @NonNull
  public final TextView tvHowItWorksTitle;

  @NonNull
  public final TextView tvViewAllFaqs;

  @NonNull
  public final TextView tvWarranty;

  @NonNull
  public final ViewPager2 rvVideos;

  /**
   * Holds the model last given to setViewModel and starts null until one is set. Being Bindable,
   * changes to it can be reported to observers by its property id.
   */
  @Bindable
  protected ServiceIntroductionViewModel mViewModel;

  /**
   * Called by the concrete binding once the runtime has found every view. _localFieldCount tells
   * the base class how many observable fields it must track, and each view argument arrives
   * already cast to its widget type.
   */
  protected FragmentServiceIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ConstraintLayout clContinue, ConstraintLayout clRoot,
      ConstraintLayout clHeader, View divider1, View howItWorksSeparator, View divider3,
      View divider4, View dividerDone, View warrantySeparator,
      AppCompatImageView thumbnailContainer, AppCompatImageView ivBack,
      AppCompatImageView ivServiceImage, IndicatorView videoIndicator,
      NestedScrollView nsvServiceOverview, RecyclerView rvBenefits, RecyclerView rvFaqs,
      RecyclerView rvHowItWorks, TextView tvBenefits, TextView tvBenefitsNote, TextView tvFaqTitle,
      TextView tvServiceTitle, TextView tvServiceDescription, TextView tvHowItWorksTitle,
      TextView tvViewAllFaqs, TextView tvWarranty, ViewPager2 rvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clContinue = clContinue;
    this.clRoot = clRoot;
    this.howItWorksSeparator = howItWorksSeparator;
    this.warrantySeparator = warrantySeparator;
    this.thumbnailContainer = thumbnailContainer;
    this.ivBack = ivBack;
    this.ivServiceImage = ivServiceImage;
    this.videoIndicator = videoIndicator;
    this.rvBenefits = rvBenefits;
    this.rvFaqs = rvFaqs;
    this.rvHowItWorks = rvHowItWorks;
    this.tvBenefitsNote = tvBenefitsNote;
    this.tvFaqTitle = tvFaqTitle;
    this.tvServiceTitle = tvServiceTitle;
    this.tvServiceDescription = tvServiceDescription;
    this.tvHowItWorksTitle = tvHowItWorksTitle;
    this.tvViewAllFaqs = tvViewAllFaqs;
    this.tvWarranty = tvWarranty;
    this.rvVideos = rvVideos;
  }

  /**
   * The annotation allows null, so a caller may clear the model through this method.
   */
  public abstract void setViewModel(@Nullable ServiceIntroductionViewModel viewModel);

  @NonNull
  public static FragmentServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as the process default, which is null unless one
    // was installed, and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates service_introduction_fragment into root when attachToRoot is true,
    // or uses root only for layout parameters when it is false. It returns the binding the runtime
    // creates for that layout.
    return ViewDataBinding.<FragmentServiceIntroductionBinding>inflateInternal(inflater, R.layout.service_introduction_fragment, root, attachToRoot, component);
  }
}
