/*
 * Connects three views of the fuel reminder layout to FuelReminderFragment's handlers through
 * debounced click listeners: the close icon, the calendar-type text and the confirm button. Each
 * view is kept in a field so that unbind can clear its listener and release it. The close handler
 * is given the clicked view; the other two take no arguments.
 */
package com.dalrevel.feature.home.fuelReminder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mena.customer.R;

public class FuelReminderFragment_ViewBinding implements Unbinder {
  private FuelReminderFragment target;

  private View closeView;

  private View calendarTypeView;

  private View confirmView;

  @UiThread
  public FuelReminderFragment_ViewBinding(final FuelReminderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout; the text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    closeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalendarType, "method 'onCalendarTypeClick'");
    calendarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding references to the fragment after
    // unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    calendarTypeView.setOnClickListener(null);
    calendarTypeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
