/*
 * Binds the toolbar view into AddPaymentActivity.toolbar on construction and clears it again on
 * unbind. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.dalrevel.feature.payments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class AddPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPaymentActivity target;

  @UiThread
  public AddPaymentActivity_ViewBinding(AddPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
