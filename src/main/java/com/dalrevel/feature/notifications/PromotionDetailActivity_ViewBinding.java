/*
 * Connects PromotionDetailActivity to its inflated view. After the parent binding runs, it fills
 * the nine view fields and routes clicks on btnCopyCode to doCopyPromotionCode through a
 * debouncing listener. unbind reverses this: it nulls the fields, detaches the click listener and
 * then calls the parent's unbind.
 */
package com.dalrevel.feature.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class PromotionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromotionDetailActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the button field has been
   * nulled.
   */
  private View copyCodeView;

  @UiThread
  public PromotionDetailActivity_ViewBinding(final PromotionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivPromotionImage = Utils.findRequiredViewAsType(source, R.id.ivPromotionImage, "field 'ivPromotionImage'", AppCompatImageView.class);
    target.tvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tvPromotionTitle, "field 'tvPromotionTitle'", TextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tvNotificationDate, "field 'tvNotificationDate'", TextView.class);
    target.tvPromotionDetail = Utils.findRequiredViewAsType(source, R.id.tvPromotionDetail, "field 'tvPromotionDetail'", TextView.class);
    target.rlBottomReferralCode = Utils.findRequiredViewAsType(source, R.id.rlBottomReferralCode, "field 'rlBottomReferralCode'", RelativeLayout.class);
    target.tvShareInvite = Utils.findRequiredViewAsType(source, R.id.tvShareInvite, "field 'tvShareInvite'", TextView.class);
    target.tvExpirePromoCode = Utils.findRequiredViewAsType(source, R.id.tvExpirePromoCode, "field 'tvExpirePromoCode'", TextView.class);
    target.tvCopied = Utils.findRequiredViewAsType(source, R.id.tvCopied, "field 'tvCopied'", TextView.class);
    View view;
    // The button is looked up once as a plain View, so the same reference serves both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.btnCopyCode, "field 'btnCopyCode' and method 'doCopyPromotionCode'");
    target.btnCopyCode = Utils.castView(view, R.id.btnCopyCode, "field 'btnCopyCode'", Button.class);
    copyCodeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doCopyPromotionCode(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionDetailActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPromotionImage = null;
    target.tvPromotionTitle = null;
    target.tvNotificationDate = null;
    target.tvPromotionDetail = null;
    target.rlBottomReferralCode = null;
    target.tvShareInvite = null;
    target.tvExpirePromoCode = null;
    target.tvCopied = null;
    target.btnCopyCode = null;

    // Detaching the listener stops the view from holding the activity through the target captured
    // by the anonymous listener.
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;

    super.unbind();
  }
}
