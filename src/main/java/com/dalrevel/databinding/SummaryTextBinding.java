package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the text row and four text views. ivIcon and tvFirst2 are accepted but not stored;
 * tvFirst2 is a separate view from tvFirst.
 */
public abstract class SummaryTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCheckoutText;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  protected SummaryTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, LinearLayout llCheckoutText, TextView tvFirst, TextView tvFirst2,
      TextView tvSecond, TextView tvThird, TextView tvFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCheckoutText = llCheckoutText;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }
}
