package com.dalrevel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevel.helper.AppUtils;
import com.mena.customer.R;

/**
 * Single-button, non-cancellable dialog. Build it through ActionDialog.Builder, which fills in
 * defaults before building.
 */
public class ActionDialog {

    private ActionCallback callback;
    private Activity activity;
    private String title;
    private String message;
    private String buttonText;
    private Dialog dialog;
    private int action;
    private Bundle extras;

    /**
     * Build the alert dialog
     */
    private ActionDialog buildDialog() {

        try {
            // Any exception while building is printed and swallowed, which can leave dialog null
            // or partly set up. show() does nothing when dialog is null.
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_alert);

            // set the view background dimmer
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.8f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Back press and outside taps cannot close the dialog; only the action button does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            // This local shadows the int field action. The click handler reads
            // ActionDialog.this.action to get the int code.
            Button action = dialog.findViewById(R.id.btnAction);

            // show the title on the dialog when one is set
            if (title != null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }

            // set the message on the dialog
            tvMessage.setText(AppUtils.fromHtml(message));

            // set the action button text
            action.setText(buttonText);

            // click the action button
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, and is dismissed even when
                    // no callback is set.
                    dialog.dismiss();
                    if (callback != null)
                        callback.onAction(ActionDialog.this.action, extras);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return this;
    }

    /**
     * Returns the dialog whether or not it was shown. The result is null if building failed.
     */
    public Dialog show() {
        try {
            if (activity != null && dialog != null)
                dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialog;
    }

    public interface ActionCallback {
        void onAction(int action, Bundle extras);
    }

    /**
     * Builder extends ActionDialog but fills a separate helper instance. build() returns that
     * helper, not the builder itself.
     */
    public static class Builder extends ActionDialog {

        private ActionDialog helper;

        /**
         * Needs a non-null activity to resolve string resources.
         */
        private String getString(int id) {
            return helper.activity.getString(id);
        }

        /**
         * Define the calling activity
         *
         * @param activity the activity to be referred
         */
        public Builder(Activity activity) {
            helper = new ActionDialog();
            helper.activity = activity;
            // An activity implementing ActionCallback becomes the default callback. setCallback
            // replaces it.
            if (activity instanceof ActionCallback) {
                helper.callback = (ActionCallback) activity;
            }
        }

        /**
         * Validate and build the alert dialog
         *
         * @return the dialog builder
         */
        public ActionDialog build() {

            // check for the message
            helper.message = AppUtils.orDefault(helper.message, "");
            // check the positive text button
            helper.buttonText = AppUtils.orDefault(helper.buttonText, getString(R.string.ok_text));

            // Defaults are applied before building because buildDialog reads message and
            // buttonText directly.
            helper.buildDialog();

            return helper;
        }

        /**
         * Define the action button text
         *
         * @param buttonText the text to be shown on the button
         */
        public Builder setButtonText(String buttonText) {
            helper.buttonText = buttonText;
            return this;
        }

        /**
         * Define the callback to respond to the selected action
         *
         * @param callback the callback to be used
         */
        public Builder setCallback(ActionCallback callback) {
            helper.callback = callback;
            return this;
        }

        /**
         * Set the message to be displayed
         *
         * @param message the message to be displayed
         */
        public Builder setMessage(String message) {
            // fall back to a generic error message
            message = message == null ? helper.activity.getString(R.string.something_went_wrong_try_again_later) : message;
            // A null message was already replaced with the generic error string, so build's
            // empty-string default applies only when setMessage was never called.
            helper.message = message;
            return this;
        }
    }
}
