/*
 * Connects WhereEngineSizeActivity's down-arrow view to its onDownArrowClick handler through a
 * debounced click listener, after the base binding does its own setup. unbind removes that
 * listener, drops the references and then lets the base class unbind.
 */
package com.dalrevel.feature.home.engineSize;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class WhereEngineSizeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WhereEngineSizeActivity target;

  private View downArrowView;

  @UiThread
  public WhereEngineSizeActivity_ViewBinding(final WhereEngineSizeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks ivDownArrow; the text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.ivDownArrow, "method 'onDownArrowClick'");
    downArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownArrowClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Each binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    downArrowView.setOnClickListener(null);
    downArrowView = null;

    super.unbind();
  }
}
