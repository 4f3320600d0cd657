/*
 * Builds a screen with three ways to contact the app team by email. Each click handler sets a
 * recipient, a subject and a body, then passes them to sendEmail. sendEmail builds a mailto
 * intent, opens it through a chooser, and shows a dialog when no app can take it. The bug-report
 * body reads the device token from appSettings, so onCreate must have set that field before any
 * click arrives. The generated ViewBinding class wires the clicks to these handlers.
 */
package com.dalrevel.feature.sidemenu.misc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.common.AppSettings;
import app.repo.country.AppRepository;

import butterknife.OnClick;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseActivity;
import com.mena.customer.R;

public class FeedbackActivity extends BaseActivity {

    /**
     * Resolved from Koin in onCreate and null before then; only onReportBugClick reads it.
     */
    private AppSettings appSettings;

    private void setupToolbar() {
        // The toolbar's back action calls onBackPressed, so the toolbar arrow and the system back
        // key share one path.
        initToolbar(getString(R.string.give_feedback), false, this::onBackPressed);
        showBackButton(true);
    }

    @OnClick
    void onFeedbackClick(View view) {
        sendEmail("customer-feedback@app.example", "Give feedback to - ACME", "");
    }

    @OnClick
    void onReportBugClick(View view) {
        // The dial code is only prefixed when a phone exists; for example "+1" and "5550100" give
        // "+15550100", a null phone gives an empty line, and a null dial code leaves the phone
        // alone.
        String countryDialCode = AppRepository.UserSession.getCountryCode();
        String mobileNumber = AppRepository.UserSession.getPhone();
        if (mobileNumber == null) {
            mobileNumber = "";
        } else if (countryDialCode != null) {
            mobileNumber = countryDialCode + mobileNumber;
        }

        // The two leading blank lines leave room for the user to type above the diagnostic block.
        String message = "\n\n";
        message += "OS: Android\n";
        message += "Device Token: " + appSettings.getDeviceToken() + "\n";
        message += "Mobile: " + mobileNumber + "\n";
        message += "Version Name: v4.12.1\n";
        message += "Version Code: 260\n\n";
        sendEmail("cst-reported-bugs@app.example", "Report an issue in the app - ACME", message);
    }

    @OnClick
    void onSuggestIdeaClick(View view) {
        sendEmail("cst-ideas@app.example", "Suggest an Idea for the app - ACME", "");
    }

    private void sendEmail(String userId, String subject, String message) {
        // Using ACTION_SENDTO with mailto: data limits the apps that can match to those that
        // handle mail.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in one.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{userId});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        // If no app resolves the chooser, the ActivityNotFoundException is turned into a dialog
        // and the screen stays open.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            AppUtils.showDialogOnUi(this, "There are no email clients installed.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        activity = this;
        // Koin lookup of the shared settings instance; it must run before any click handler that
        // reads appSettings.
        appSettings = org.koin.java.KoinJavaComponent.get(AppSettings.class);
        setupToolbar();
    }
}
