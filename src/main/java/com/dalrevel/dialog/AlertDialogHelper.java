package com.dalrevel.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalrevel.helper.AppUtils;
import com.mena.customer.R;

/**
 * Wraps AlertDialog.Builder with default texts and hands actionCode and extras back to Callback2
 * unchanged. Build it through AlertHelperBuilder.
 */
public class AlertDialogHelper {

    private Callback2 callback;
    private Activity activity;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private int actionCode;
    private Bundle extras;
    private AlertDialog.Builder builder;
    private boolean cancelable = true;

    /**
     * Build the alert dialog
     */
    private AlertDialog.Builder buildDialog() {

        // Button labels are upper-cased. The negative button is added only when its text is
        // non-empty.
        try {
            builder = new AlertDialog.Builder(activity);

            // configure dialog buttons ( if any )
            if (negativeText != null && negativeText.length() > 0)
                builder.setNegativeButton(negativeText.toUpperCase(), (dlg, which) -> onNegativeClick(dlg, which));
            // build() applies no defaults, so the positive button is added only when positiveText
            // is set.
            if (positiveText != null)
                builder.setPositiveButton(positiveText.toUpperCase(), (dlg, which) -> onPositiveClick(dlg, which));

            // show the title on the dialog when one is set
            if (title != null)
                builder.setTitle(title);

            // set the message on the dialog
            builder.setMessage(AppUtils.fromHtml(message));

            // No builder method changes cancelable, so these dialogs are always cancelable.
            builder.setCancelable(cancelable);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Returns the builder, not a dialog, so the caller must still call show() on it.
        return builder;
    }

    /**
     * Nothing shown here assigns actionCode or extras, so callbacks receive 0 and null.
     * AlertDialog dismisses itself after either button; these methods only forward the choice.
     */
    private void onNegativeClick(DialogInterface dialog, int which) {
        if (callback != null)
            callback.onNegative(actionCode, extras);
    }

    private void onPositiveClick(DialogInterface dlg, int which) {
        if (callback != null)
            callback.onPositive(actionCode, extras);
    }

    public interface Callback2 {
        void onPositive(int actionCode, Bundle extras);

        void onNegative(int actionCode, Bundle extras);
    }

    public static class AlertHelperBuilder {

        private AlertDialogHelper helper;

        private String getString(int id) {
            return helper.activity.getString(id);
        }

        /**
         * Define the calling activity
         *
         * @param activity the activity to be referred
         */
        public AlertHelperBuilder(Activity activity) {
            helper = new AlertDialogHelper();
            helper.activity = activity;
            // An activity implementing Callback2 becomes the default callback. setCallback
            // replaces it.
            if (activity instanceof Callback2) {
                helper.callback = (Callback2) activity;
            }
        }

        /**
         * Define the calling fragment
         *
         * @param fragment the fragment to be referred
         */
        public AlertHelperBuilder(Fragment fragment) {
            // fragment.getActivity() is null when the fragment is not attached, and getString then
            // fails. Use this constructor only while the fragment is attached.
            helper = new AlertDialogHelper();
            helper.activity = fragment.getActivity();
            if (fragment instanceof Callback2) {
                // A fragment implementing Callback2 becomes the default callback, not its
                // activity.
                helper.callback = (Callback2) fragment;
            }
        }

        /**
         * Validate and build the alert dialog
         *
         * @return the dialog builder
         */
        public AlertDialog.Builder create() {
            // look for the title
            helper.title = AppUtils.orDefault(helper.title, "");
            // check for the message
            helper.message = AppUtils.orDefault(helper.message, "");
            // check the positive text button
            helper.positiveText = AppUtils.orDefault(helper.positiveText, getString(R.string.yes_text));
            // check the negative text button
            helper.negativeText = AppUtils.orDefault(helper.negativeText, getString(R.string.no_text));
            // build the alert dialog
            return helper.buildDialog();
        }

        /**
         * Build the alert dialog without defaults
         *
         * @return the dialog builder
         */
        public AlertDialog.Builder build() {
            // Unlike create(), this fills in no defaults, so unset fields reach buildDialog as
            // null.
            return helper.buildDialog();
        }

        /**
         * Define the callback to respond to the selected action
         *
         * @param callback the callback to be used
         */
        public AlertHelperBuilder setCallback(Callback2 callback) {
            helper.callback = callback;
            return this;
        }

        /**
         * Set the message to be displayed by it's resource id
         *
         * @param id the resource id
         */
        public AlertHelperBuilder setMessageRes(int id) {
            setMessage(getString(id));
            return this;
        }

        /**
         * Set the message to be displayed
         *
         * @param message the message to be displayed
         */
        public AlertHelperBuilder setMessage(String message) {
            helper.message = message;
            return this;
        }

        /**
         * Set the negative button text by it's resource id
         *
         * @param id id of the resource
         */
        public AlertHelperBuilder setNegativeButtonRes(int id) {
            setNegativeButtonText(getString(id));
            return this;
        }

        /**
         * Set the negative button text to the dialog
         *
         * @param negativeText the text to be displayed on the negative button
         */
        public AlertHelperBuilder setNegativeButtonText(String negativeText) {
            helper.negativeText = negativeText;
            return this;
        }

        /**
         * Set the positive button text by it's resource id
         *
         * @param id id of the resource
         */
        public AlertHelperBuilder setPositiveButtonRes(int id) {
            setPositiveButtonText(getString(id));
            return this;
        }

        /**
         * Set the positive button text to the dialog
         *
         * @param positiveText the text to be displayed on the positive button
         */
        AlertHelperBuilder setPositiveButtonText(String positiveText) {
            // This setter is package-private, unlike the others. Callers outside com.dalrevel.dialog
            // must use setPositiveButtonRes.
            helper.positiveText = positiveText;
            return this;
        }

        /**
         * Set the title to the dialog from it's resource id
         *
         * @param id id of the resource
         */
        public AlertHelperBuilder setTitleRes(int id) {
            setTitle(getString(id));
            return this;
        }

        /**
         * Set the title to the dialog
         *
         * @param title the title to be used on the dialog
         */
        public AlertHelperBuilder setTitle(String title) {
            helper.title = title;
            return this;
        }
    }
}
