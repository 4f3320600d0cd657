/*
 * Wires WhereTyreSizeActivity's close icon to its onCloseClick handler, after the base class has
 * bound its own views, and releases that wiring again on unbind.
 */
package com.dalrevel.feature.home.tyreSize;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class WhereTyreSizeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WhereTyreSizeActivity target;
    private View closeView;

    @UiThread
    public WhereTyreSizeActivity_ViewBinding(WhereTyreSizeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if ivClose is missing from the layout; the string names the
        // target method for that error message.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
        closeView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since the first one cleared target.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.closeView.setOnClickListener(null);
        this.closeView = null;

        super.unbind();
    }
}
