/*
 * Connects AlertBottomDialogFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's package-visible fields, and attaches debounced
 * click listeners to the close icon, primary button and secondary text. ButterKnife.bind in the
 * fragment's onCreateView produces this object. unbind reverses the work: it nulls the fragment's
 * view fields, removes the three click listeners and drops its own references, so neither object
 * keeps the views.
 */
package com.dalrevel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mena.customer.R;

public class AlertBottomDialogFragment_ViewBinding implements Unbinder {

    private AlertBottomDialogFragment target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View closeView;
    private View primaryView;
    private View secondaryView;

    @UiThread
    public AlertBottomDialogFragment_ViewBinding(final AlertBottomDialogFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the id is not in the layout. The description string names
        // the field and method in that error.
        View closeClick = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onCloseClick'");
        target.ivClose = Utils.castView(closeClick, R.id.ivClose, "field 'ivClose'", ImageView.class);
        closeView = closeClick;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap runs onCloseClick once.
        closeClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.ivHeaderIcon = Utils.findRequiredViewAsType(source, R.id.ivHeaderIcon, "field 'ivHeaderIcon'", ImageView.class);
        target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tvAlertTitle, "field 'tvAlertTitle'", TextView.class);
        target.tvAlertDescription = Utils.findRequiredViewAsType(source, R.id.tvAlertDescription, "field 'tvAlertDescription'", TextView.class);
        target.tvAlertMessage = Utils.findRequiredViewAsType(source, R.id.tvAlertMessage, "field 'tvAlertMessage'", TextView.class);
        View btnPrimaryClick = Utils.findRequiredView(source, R.id.btnPrimary, "field 'btnPrimary' and method 'onPrimaryClick'");
        target.btnPrimary = Utils.castView(btnPrimaryClick, R.id.btnPrimary, "field 'btnPrimary'", Button.class);
        primaryView = btnPrimaryClick;
        btnPrimaryClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only onPrimaryClick takes the clicked view; the close and secondary handlers
                // take no arguments.
                target.onPrimaryClick(p0);
            }
        });
        View tvSecondaryClick = Utils.findRequiredView(source, R.id.tvSecondary, "field 'tvSecondary' and method 'onSecondaryClick'");
        target.tvSecondary = Utils.castView(tvSecondaryClick, R.id.tvSecondary, "field 'tvSecondary'", TextView.class);
        secondaryView = tvSecondaryClick;
        tvSecondaryClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondaryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertBottomDialogFragment target = this.target;
        // A second unbind throws, because target is set to null right after this check and marks
        // the binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivClose = null;
        target.ivHeaderIcon = null;
        target.tvAlertTitle = null;
        target.tvAlertDescription = null;
        target.tvAlertMessage = null;
        target.btnPrimary = null;
        target.tvSecondary = null;

        // Listeners are removed after the fragment fields are cleared, so a late click cannot
        // reach the fragment through these views.
        closeView.setOnClickListener(null);
        closeView = null;
        primaryView.setOnClickListener(null);
        primaryView = null;
        secondaryView.setOnClickListener(null);
        secondaryView = null;
    }
}
