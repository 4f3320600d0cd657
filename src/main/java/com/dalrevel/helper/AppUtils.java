/*
 * Static helpers that screens call directly for string fallbacks, map distances, the soft
 * keyboard, connectivity, Play Store and share intents, dialogs, locale and number formatting. Two
 * of them keep process-wide state between calls: canClick debounces taps, and the two full-screen
 * dialogs go through replaceCurrentDialog so that only one of them is up at a time.
 * showErrorDialog and showDialogOnUi post their work to the UI thread themselves, while the other
 * dialog methods build on the calling thread. The number formatters read their patterns from
 * AppConfig on every call and return "0" when anything fails.
 */
package com.dalrevel.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.date.DateUtils2;
import app.repo.country.AppConfig;

import com.google.android.gms.maps.model.LatLng;
import com.mena.customer.R;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Static helpers. The shared state is lastClickTime, which canClick uses across the whole
 * process, and currentDialog, the last dialog shown.
 */
public class AppUtils {

    /**
     * Uptime in milliseconds of the last accepted tap, taken from SystemClock.elapsedRealtime so
     * that changes to the wall clock have no effect. The 0 start lets the first call pass once the
     * device has been up for more than 500 ms.
     */
    private static long lastClickTime = 0L;

    /**
     * Maps null and the literal text "[]" to an empty string, so an empty serialized list shows as
     * blank. Every other value, including "null", is returned unchanged.
     */
    public static String emptyIfNull(String data) {
        if (data == null || data.equalsIgnoreCase("[]")) {
            return "";
        }
        return data;
    }

    /**
     * Picks value unless it is null, empty or the text "null", and never returns null. The two
     * fallback branches differ: a null value returns defaultValue as it is, while an empty or
     * "null" value passes it through emptyIfNull. So orDefault(null, "[]") gives "[]", but
     * orDefault("", "[]") gives "".
     */
    public static String orDefault(String value, String defaultValue) {
        String val;
        // handle nullable values
        if (value == null) {
            if (defaultValue == null) {
                val = "";
            } else {
                val = defaultValue;
            }
        } else if (value.equals("null") || value.isEmpty()) {
            val = emptyIfNull(defaultValue);
        } else {
            val = value;
        }
        return val;
    }

    /**
     * Straight-line distance in meters from Location.distanceTo on the WGS84 ellipsoid. A result
     * of -1 marks a missing point, so a negative value means no distance was measured.
     */
    public static float distanceMeters(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return -1f;
        }
        // Get the current and destination
        // location objects
        Location current = new Location("");

        current.setLatitude(from.latitude);
        current.setLongitude(from.longitude);

        Location destination = new Location("");
        destination.setLatitude(to.latitude);
        destination.setLongitude(to.longitude);

        // Distance between the current location
        // and the destination in meters
        // Calculate the distance in meters between
        // two locations
        return current.distanceTo(destination);
    }

    ///////////
    // Keyboard
    ///////////
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to close the keyboard against, so the
        // method returns without doing anything.
        if (view == null) return;

        IBinder token = view.getWindowToken();
        if (token == null) return;

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(token, 0);
    }

    /**
     * Closes the keyboard using the given view's token rather than the focused view's. Any
     * exception, such as the NullPointerException from a null view, is printed and swallowed.
     */
    public static void hideKeyboardFor(Activity activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as hideKeyboardFor, but takes any Context so it can be used where no Activity is at
     * hand.
     */
    public static void hideKeyboardView(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //////////////
    // Network
    //////////////
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Activity activity) {
        // True when either the Wi-Fi or the mobile NetworkInfo is CONNECTED; no other transport is
        // checked. Any exception, for instance from a type that returns no NetworkInfo, is printed
        // and reported as false.
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    ///////////////
    // Maps
    ///////////////

    // this method only accounts the minimum linear distance
    public static boolean isWithinDistance(LatLng from, LatLng to, int meters) {
        // Unlike distanceMeters, a missing point gives false here instead of -1.
        if (from == null || to == null) return false;

        Location current = new Location("");

        current.setLatitude(from.latitude);
        current.setLongitude(from.longitude);

        Location destination = new Location("");
        destination.setLatitude(to.latitude);
        destination.setLongitude(to.longitude);
        // Distance between the current location
        // and the destination in meters
        // Calculate the distance in meters between
        // two locations
        float distanceMeters = current.distanceTo(destination);

        // The comparison is strict: with meters = 100, a distance of exactly 100.0 counts as
        // outside and 99.9 as inside.
        return distanceMeters < meters;
    }


    //////////////////
    // Intent
    //////////////////
    public static void openPlayStore(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The market: scheme targets the Play Store app. When no activity handles it, the
            // catch retries with the web URL so that a browser can open the page. NEW_TASK is set
            // on both intents because the context need not be an Activity.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Debounces taps across the whole app. A call within 500 ms of the last accepted tap returns
     * false and leaves lastClickTime untouched, so the window counts from the last accepted tap,
     * not the last attempt. Example: after a tap accepted at 1000 ms, calls at 1300 and 1450 are
     * refused, and a call at 1600 is accepted and starts a new window.
     */
    public static boolean canClick() {
        long currentTimeMllis = SystemClock.elapsedRealtime();
        long threshold = 500L;
        if (currentTimeMllis - lastClickTime < threshold) {
            return false;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    /**
     * Stops at the first view that throws, such as a null entry. Views before it keep the new
     * text, and the error is only printed.
     */
    public static void setTextToAll(String text, TextView... views) {
        try {
            for (TextView view : views) {
                view.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no catch here, so a null view throws after the earlier views have already received
     * the listener.
     */
    public static void setClickListeners(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Starts ACTION_SEND directly rather than through a chooser. If no app can take plain text,
     * startActivity throws ActivityNotFoundException.
     */
    public static void shareText(Activity activity, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    /**
     * The null and finishing checks run on the calling thread before the post, and are not
     * repeated when the posted block runs, unlike in showDialogOnUi. The OK button has no handler,
     * so pressing it only dismisses the dialog.
     */
    public static void showErrorDialog(Activity activity, String error) {
        if (activity == null || activity.isFinishing()) return;

        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(error)
                .setPositiveButton(R.string.ok_text, null)
                .show());
    }

    /**
     * Focus is requested first so that the input method attaches to editText. SHOW_IMPLICIT lets
     * the system decline to show the keyboard when the user did not ask for input directly.
     */
    public static void showKeyboard(Context context, EditText editText) {
        if (context == null) {
            return;
        }

        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Returns the dialog already shown so the caller can dismiss it, or null for a null context.
     * This dialog is not tracked in currentDialog.
     */
    public static AlertDialog showNoInternetDialog(Context context) {
        if (context == null) {
            return null;
        }

        return new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.no_internet_try_again))
                .setPositiveButton(R.string.ok_text, null)
                .show();
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly, unlike the implicit request
     * in showKeyboard. Exceptions are printed and ignored.
     */
    public static void showSoftKeyboard(Activity activity, View view) {
        try {

            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a Context instead of an Activity and makes the same forced show request.
     */
    public static void showSoftKeyboardView(Context context, View view) {
        try {

            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callable from any thread. A null, finishing or destroyed activity is skipped.
     */
    public static void showDialogOnUi(Activity activity, String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok_text, null)
                    .show();
        });
    }


    /**
     * Holds the last dialog shown. Each show method dismisses the previous one before replacing
     * it, and the field is cleared once the dialog's window goes away.
     */
    private static Dialog currentDialog;

    /**
     * Must be called before the new dialog is shown: it dismisses the previous dialog if that one
     * is still visible, then tracks the new one. The detach listener clears the field only while
     * it still points at this dialog. So when dialog A is replaced by B, A's window detaching
     * later does not wipe out B.
     */
    private static void replaceCurrentDialog(Dialog dialog) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = dialog;
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (currentDialog == dialog) {
                    currentDialog = null;
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // On API 24 and above this uses FROM_HTML_MODE_COMPACT, which separates block elements
        // with single line breaks. Older releases use the legacy one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Replaces the default Locale for the whole process but updates the resource configuration of
     * the given context only. Screens built from other contexts are not changed by this call.
     */
    public  static void setLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows a full-screen dialog that cannot be closed with back or by a touch outside, replacing
     * any dialog tracked before it. Its continue button opens the Play Store page for this app's
     * own package while the dialog is showing. Nothing in this method dismisses the dialog.
     */
    public static void showForceUpdateDialog(Activity activity) {
        replaceCurrentDialog(new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen));
        currentDialog.setContentView(R.layout.layout_forse_update_app);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);

        // The layout must contain btnContinue and toolbar. A missing id yields null, and the next
        // line that uses the view throws.
        Button btnContinue = currentDialog.findViewById(R.id.btnContinue);
        Toolbar toolbar = currentDialog.findViewById(R.id.toolbar);
        toolbar.setTitle(activity.getResources().getString(R.string.update));

        btnContinue.setOnClickListener(view -> {
            if(currentDialog != null && currentDialog.isShowing()) {
                AppUtils.openPlayStore(activity, activity.getPackageName());
            }
        });


        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        currentDialog.show();
    }


    /**
     * A full-screen, non-cancelable maintenance notice, tracked through currentDialog the same way
     * as the force-update dialog.
     */
    public static void showMaintenanceDialog(Activity activity, Long nextBackTimestamp) {
        replaceCurrentDialog(new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen));
        currentDialog.setContentView(R.layout.layout_under_maintenance);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);

        TextView tvBackDateTime = currentDialog.findViewById(R.id.tvBackDateTime);
        RelativeLayout rlBackDateTimeLayout = currentDialog.findViewById(R.id.rlBackDateTimeLayout);

        // A timestamp of 0 means there is no known return time, so the row is hidden. Any other
        // value becomes relative day text from DateUtils2 with a period appended, so text T is
        // shown as "T.".
        if (nextBackTimestamp == 0) {
            rlBackDateTimeLayout.setVisibility(View.GONE);
        } else {
            String relativeDateTime = DateUtils2.getInstance().formatRelativeDay(nextBackTimestamp);
            tvBackDateTime.setText(String.format("%s%s", relativeDateTime, '.'));
            rlBackDateTimeLayout.setVisibility(View.VISIBLE);
        }

        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        currentDialog.show();
    }

    /**
     * The pattern comes from the config's minimum amount on every call. If reading the config,
     * building the pattern or formatting throws, the error is printed and "0" is returned.
     */
    public static String formatNumber(Double number) {
        String formatedNumber = "0";
        try {
            DecimalFormat decimalFormat = new DecimalFormat(AppConfig.getConfig().getMinimumAmount());
            formatedNumber = decimalFormat.format(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedNumber;
    }

    /**
     * Parses the string, then formats it as formatNumber does. A null or unparsable string such as
     * "abc" lands in the silent catch and returns "0".
     */
    public static String formatNumberString(String numberStr) {
        String formattedNumber = "0";
        try {
            Double number = Double.parseDouble(numberStr);
            DecimalFormat decimalFormat = new DecimalFormat(AppConfig.getConfig().getMinimumAmount());
            formattedNumber = decimalFormat.format(number);
        } catch (Exception ignored) {

        }
        return formattedNumber;
    }

    /**
     * Works like formatNumber but uses the config's decimal format pattern for prices. Any failure
     * returns "0".
     */
    public static String formatPrice(Double number) {
        String formattedPrice = "0";
        try {
            DecimalFormat decimalFormat = new DecimalFormat(AppConfig.getConfig().getDecimalFormat());
            formattedPrice = decimalFormat.format(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedPrice;
    }
}
