/*
 * Binds MainActivity's notification view with ButterKnife: the constructor looks up
 * R.id.rlNotification and routes its clicks to onNotificationClick through a debouncing listener.
 * unbind must be called at most once; it drops the listener, the view and the target, then calls
 * the base unbind, and a second call throws.
 */
package com.dalrevel.feature.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;
    private View notificationView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        this.target = target;
        View view;
        // findRequiredView throws if the layout has no such view. The string only describes the
        // binding in that error message.
        view = Utils.findRequiredView(source, R.id.rlNotification, "method 'onNotificationClick'");
        notificationView = view;
        // DebouncingOnClickListener ignores further clicks that come in right after one it has
        // handled, so rapid double taps call onNotificationClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotificationClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, and that second call is rejected. Otherwise
        // the listener and references are cleared so the view no longer holds the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            notificationView.setOnClickListener(null);
            notificationView = null;
            super.unbind();
        }
    }
}
