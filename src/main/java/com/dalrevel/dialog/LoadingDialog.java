/*
 * Shows at most one blocking progress dialog at a time through static state, remembering the
 * activity it was shown for. show returns early while a dialog is already showing, so repeated
 * calls do not stack dialogs. dismiss clears both static fields only after a successful dismiss,
 * so the next show builds a fresh dialog.
 */
package com.dalrevel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.mena.customer.R;

public class LoadingDialog {
    private static final String TAG = "m";
    private static Dialog dialog;
    private static Activity activity;

    public static void dismiss() {
        // Each guard returns quietly, so dismiss can be called when nothing was shown or the
        // dialog is already hidden.
        if (activity == null)
            return;
        if (dialog == null)
            return;
        if (!dialog.isShowing())
            return;


        try {
            dialog.dismiss();
            dialog = null;
            activity = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void show(Activity activity) {
        // The activity is stored before the showing check. A second show call therefore replaces
        // the remembered activity, while the existing dialog stays attached to the first one.
        LoadingDialog.activity = activity;
        try {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = new Dialog(activity, R.style.MyAlertDialogTheme);
            dialog.setContentView(R.layout.dialog_progress);

            // set the view background dimmer
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.6f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Back presses and outside touches cannot close it; only dismiss() does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

}
