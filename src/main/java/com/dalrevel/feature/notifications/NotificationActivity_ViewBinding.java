/*
 * Fills NotificationActivity's pager and tab fields from the root view after the parent binding
 * has run. On unbind it nulls those fields before handing over to the parent's unbind.
 */
package com.dalrevel.feature.notifications;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.mena.customer.R;

public class NotificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.profileTabs = Utils.findRequiredViewAsType(source, R.id.profileTabs, "field 'profileTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.profileTabs = null;

    super.unbind();
  }
}
