/*
 * Shows the user's referral code and offers two actions. The invite button logs analytics events
 * and then opens the system share sheet with a prepared invite text. Tapping the code copies it to
 * the clipboard and swaps the copy icon for a "copied" label. onCreate reads the code from the
 * session and builds the share text once. Views are bound by ButterKnife in onCreate and released
 * in onDestroy.
 */
package com.dalrevel.feature.sidemenu.misc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.external.analytics.AnalyticsEvents;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.repo.country.AppRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalrevel.structure.BaseActivity;
import com.mena.customer.R;

public class ReferralActivity extends BaseActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the bound fields are
     * null before binding and after release.
     */
    private Unbinder unbinder;

    @BindView(R.id.tvReferralDescription)
    TextView tvReferralDescription;

    @BindView(R.id.tvShareInvite)
    TextView tvShareInvite;

    @BindView(R.id.tvCopied)
    TextView tvCopied;

    @BindView(R.id.ivCopy)
    ImageView ivCopy;

    /**
     * Built once in onCreate from a format resource, using the upper-cased code and a fixed link.
     */
    private String shareText;

    /**
     * The code exactly as stored in the session; the clipboard gets this form, not the upper-cased
     * one, so "ab12" copies as "ab12" while the share text shows "AB12".
     */
    private String inviteCode;

    @OnClick(R.id.btnInvite)
    void doInviteCode(View view) {
        // The steps run in order inside one catch-all, so an exception in the analytics calls also
        // skips the share sheet, and nothing is reported to the user.
        try {
            requestReferralCode();
            getAnalytics().logBranchEvent(EventFactory.referralCodeShare());

            shareInviteText();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.tvShareInvite)
    void doShareInvite(View view) {

        getAnalytics().logBranchEvent(EventFactory.referralCodeCopy());

        copyToClipboard(this, inviteCode);
    }

    private void copyToClipboard(Context context, String textToCopy) {
        // When the clipboard service is unavailable, nothing is copied, but the UI below still
        // switches to the copied state.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied", textToCopy);
        if (clipboard != null)
            clipboard.setPrimaryClip(clip);
        // Swaps the copy icon for the copied label; this class never swaps it back.
        ivCopy.setVisibility(View.GONE);
        tvCopied.setVisibility(View.VISIBLE);
    }

    private void shareInviteText() {

        // The intent is implicit and has no chooser; if no app handles ACTION_SEND, startActivity
        // throws into doInviteCode's catch.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void requestReferralCode() {
        // Builds a profile with the session phone and fixed values, then sends it as a source
        // event through the analytics helper.
        UserProfile userProfile = new UserProfile();
        userProfile.setPhone(AppRepository.UserSession.getPhone());
        userProfile.setPhotoUrl("uae");
        userProfile.setCustomerType("referral");

        getAnalytics().sendCustomEvent(AnalyticsEvents.buildSourceEvent(userProfile));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        activity = this;
        unbinder = ButterKnife.bind(this);
        initToolbar(getString(R.string.free_fuel), false, this::onBackPressed);
        showBackButton(true);

        // Joins the description and the second string with a line break between them.
        String referralDescription = String.format("%s\n%s", getString(R.string.referral_description), getString(R.string.happy_fueling));

        tvReferralDescription.setText(referralDescription);

        // Precondition: the session must hold a referral code, because a null value would throw at
        // toUpperCase below.
        inviteCode = AppRepository.UserSession.getReferralCode();
        tvShareInvite.setText(inviteCode);

        // The format resource receives the upper-cased code first and the link second.
        shareText = String.format(getString(R.string.referral_invite_code), inviteCode.toUpperCase(), "https://referral.example/refA");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling.
        closeScreen();
    }

    private void closeScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings after the base class has handled destruction.
        unbinder.unbind();
    }
}
