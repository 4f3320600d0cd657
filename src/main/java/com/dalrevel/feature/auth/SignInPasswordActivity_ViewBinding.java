/*
 * Fills the BindView fields of SignInPasswordActivity from a root view and clears them again on
 * unbind. It chains to the base activity's binder, which handles the inherited fields in both
 * steps.
 */
package com.dalrevel.feature.auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class SignInPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SignInPasswordActivity target;

  @UiThread
  public SignInPasswordActivity_ViewBinding(SignInPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist and the view to match the type; the quoted field name
    // only labels the exception thrown otherwise.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    target.llOnBoardView = Utils.findRequiredViewAsType(source, R.id.llOnBoardView, "field 'llOnBoardView'", LinearLayout.class);
    target.rlRootLLoginView = Utils.findRequiredViewAsType(source, R.id.rlRootLLoginView, "field 'rlRootLLoginView'", RelativeLayout.class);
    target.lottieLoading = Utils.findRequiredViewAsType(source, R.id.lottieLoading, "field 'lottieLoading'", LottieAnimationView.class);
    target.rlFullScreenLoadingLayoutTransparent = Utils.findRequiredViewAsType(source, R.id.rlFullScreenLoadingLayoutTransparent, "field 'rlFullScreenLoadingLayoutTransparent'", RelativeLayout.class);
  }

  /**
   * The target is nulled first, so a second unbind hits the IllegalStateException check. This
   * class clears its own fields before super.unbind clears the base ones.
   */
  @Override
  public void unbind() {
    SignInPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlNotification = null;
    target.llOnBoardView = null;
    target.rlRootLLoginView = null;
    target.lottieLoading = null;
    target.rlFullScreenLoadingLayoutTransparent = null;

    super.unbind();
  }
}
