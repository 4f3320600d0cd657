/*
 * Declares the view fields and the bindable view model that HelpDetailBindingImpl fills and
 * updates. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then keeps twelve of the views it receives as public final fields. Callers can
 * therefore reach the buttons, chat and feedback containers, option list, texts and web view
 * directly.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.help.detail.HelpCentreDetailViewModel;

public abstract class HelpDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnChatWithUs;

  @NonNull
  public final ConstraintLayout layoutChat;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final RecyclerView rvHelpOptions;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvYesHelpful;

  @NonNull
  public final TextView tvThankForFeedback;

  @NonNull
  public final TextView tvChatHeading;

  @NonNull
  public final TextView tvChatPrompt;

  @NonNull
  public final WebView wvHelpDetail;

  /**
   * HelpDetailBindingImpl reads its three LiveData flags and its shown and hidden visibility
   * values from this field; while it is null, all three flags read as false.
   */
  @Bindable
  protected HelpCentreDetailViewModel helpDetailViewModel;

  protected HelpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, Button btnYes, Button btnNo, Button btnChatWithUs,
      ConstraintLayout layoutChat, View dividerChatWithUS, AppCompatImageView ivArrow,
      RelativeLayout layoutFeedback, RecyclerView rvHelpOptions, TextView tvChatWithUS,
      TextView tvHelpTitle, TextView tvYesHelpful, TextView tvThankForFeedback,
      TextView tvChatHeading, TextView tvChatPrompt, WebView wvHelpDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.btnNo = btnNo;
    this.btnChatWithUs = btnChatWithUs;
    this.layoutChat = layoutChat;
    this.layoutFeedback = layoutFeedback;
    this.rvHelpOptions = rvHelpOptions;
    this.tvHelpTitle = tvHelpTitle;
    this.tvYesHelpful = tvYesHelpful;
    this.tvThankForFeedback = tvThankForFeedback;
    this.tvChatHeading = tvChatHeading;
    this.tvChatPrompt = tvChatPrompt;
    this.wvHelpDetail = wvHelpDetail;
  }
}
