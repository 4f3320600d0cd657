/*
 * Connects the feedback layout to FeedbackActivity. The constructor finds three required views by
 * id and gives each one a debouncing listener that forwards the click to the matching handler on
 * the activity. The views are kept in fields so that unbind can detach their listeners. unbind may
 * run only once, and the parent binding is released last.
 */
package com.dalrevel.feature.sidemenu.misc;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private FeedbackActivity target;

    /**
     * Kept only so unbind can remove the listener it attached.
     */
    private View suggestIdeaView;
    private View reportBugView;
    private View feedbackView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // only feeds that error message.
        view = Utils.findRequiredView(source, R.id.clIdea, "method 'onSuggestIdeaClick'");
        suggestIdeaView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
        // opens one chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSuggestIdeaClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clBug, "method 'onReportBugClick'");
        reportBugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportBugClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clFeedback, "method 'onFeedbackClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails fast instead of dereferencing fields that were already
        // nulled.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        suggestIdeaView.setOnClickListener(null);
        suggestIdeaView = null;
        reportBugView.setOnClickListener(null);
        reportBugView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;

        // The parent binding is released after this class has cleared its own listeners.
        super.unbind();
    }
}
