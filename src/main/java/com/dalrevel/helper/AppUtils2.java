package com.dalrevel.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.date.DateUtils2;
import app.repo.country.AppConfig;

import com.mena.customer.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class AppUtils2 {

    /**
     * Holds the last dialog shown. Each show method dismisses the previous one before replacing
     * it, and the field is cleared once the dialog's window goes away.
     */
    private static Dialog currentDialog;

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
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks; older APIs only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Changes the process-wide default locale as well as this context's resources. Views already
     * inflated keep their old text until recreated.
     */
    public  static void setLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * Full-screen and not cancelable, so the Play Store button is the only action; the dialog
     * stays open after returning.
     */
    public static void showForceUpdateDialog(Activity activity) {
        replaceCurrentDialog(new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen));
        currentDialog.setContentView(R.layout.layout_forse_update_app);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);

        Button btnContinue = currentDialog.findViewById(R.id.btnContinue);
        Toolbar toolbar = currentDialog.findViewById(R.id.toolbar);
        toolbar.setTitle(activity.getResources().getString(R.string.update));

        btnContinue.setOnClickListener(view -> {
            // Checks the shared currentDialog field, not the dialog built in this call.
            if(currentDialog != null && currentDialog.isShowing()) {
                AppUtils.openPlayStore(activity, activity.getPackageName());
            }
        });


        // Colour 0 is fully transparent, so only the layout's own background shows.
        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        currentDialog.show();
    }


    public static void showMaintenanceDialog(Activity activity, Long nextBackTimestamp) {
        replaceCurrentDialog(new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen));
        currentDialog.setContentView(R.layout.layout_under_maintenance);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);

        TextView tvBackDateTime = currentDialog.findViewById(R.id.tvBackDateTime);
        RelativeLayout rlBackDateTimeLayout = currentDialog.findViewById(R.id.rlBackDateTimeLayout);

        // 0 hides the back-time row. nextBackTimestamp must not be null, because unboxing it for
        // this comparison would throw.
        if (nextBackTimestamp == 0) {
            rlBackDateTimeLayout.setVisibility(View.GONE);
        } else {
            String relativeDateTime = DateUtils2.getInstance().formatRelativeDay(nextBackTimestamp);
            // Appends a full stop, e.g. "X" becomes "X.".
            tvBackDateTime.setText(String.format("%s%s", relativeDateTime, '.'));
            rlBackDateTimeLayout.setVisibility(View.VISIBLE);
        }

        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        currentDialog.show();
    }

    /**
     * The pattern comes from the minimum-amount config, e.g. "#,##0.00" formats 1234.5 as
     * "1,234.50". Any failure, including a null number or a bad pattern, returns "0".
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

    public static String formatNumberString(String numberStr) {
        String formattedNumber = "0";
        try {
            // An unparseable string ends up as "0" and, unlike formatNumber, nothing is logged.
            Double number = Double.parseDouble(numberStr);
            DecimalFormat decimalFormat = new DecimalFormat(AppConfig.getConfig().getMinimumAmount());
            formattedNumber = decimalFormat.format(number);
        } catch (Exception ignored) {

        }
        return formattedNumber;
    }

    public static String formatPrice(Double number) {
        String formattedPrice = "0";
        try {
            // Same fallback to "0" as formatNumber, but uses the price pattern from config.
            DecimalFormat decimalFormat = new DecimalFormat(AppConfig.getConfig().getDecimalFormat());
            formattedPrice = decimalFormat.format(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedPrice;
    }
}
