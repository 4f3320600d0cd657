/*
 * Decides where the app goes at launch by combining two independent asynchronous results. onCreate
 * looks up the device's country by IP, sets the app config and then runs initFlow. initFlow
 * fetches a push token and then registers the device anonymously, opens sign-in, or logs in with
 * the stored access token. In parallel, onStart begins a Branch session whose callback records a
 * deep-link screen name. routeNext is called from both the login result and the Branch callback
 * and proceeds only when userData and analyticsScreen are both non-null, so whichever finishes
 * second opens the next screen with the launch intent's extras.
 */
package com.dalrevel.feature.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.Nullable;

import app.common.AppSettings;
import app.common.Constants;
import app.common.PrefsStore;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.auth.AddUnregisteredUserRequestEvent;
import app.models.auth.LoginViaAccessTokenResponseEvent;
import app.models.ipapi.IpApiBM;
import app.models.userdata.UserData;
import app.repo.AuthRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;
import app.repo.country.DefaultConfig;

import com.dalrevel.dialog.AlertDialogHelper;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.service.FCMMessagingService;
import com.dalrevel.service.TokenCallback;
import com.dalrevel.structure.BaseActivity;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Objects;

import kotlin.Lazy;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

@Instrumented
public class SplashActivity extends BaseActivity implements Constants {
    /**
     * Counts failed push-token requests across recursive initFlow calls.
     */
    private int retryCount = 0;


    Lazy<AuthRepository> viewModelLazy = KoinJavaComponent.inject(AuthRepository.class);

    /**
     * Stays null until the Branch callback runs, which sets it to the link's screen or to an empty
     * string. routeNext and the Retry button both use null to mean that Branch has not answered
     * yet.
     */
    private@Nullable String analyticsScreen;
    private PrefsStore tracker;
    private Branch.BranchReferralInitListener analyticsCallback = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(@Nullable JSONObject referringParams, @Nullable BranchError error) {
            if (error == null && referringParams != null) {
                // A link without a screen key yields an empty string rather than null, so
                // routeNext can still continue.
                analyticsScreen = referringParams.optString("screen", "");
                Log.d("TAG", "Analytics screen name: " + analyticsScreen);
                handleAnalyticsScreen(analyticsScreen, referringParams);

                AppSettings.saveScreen(SplashActivity.this, analyticsScreen);
            } else {
                analyticsScreen = "";
            }
            // Called on both success and error, because analyticsScreen is now non-null either
            // way; routeNext still waits if login has not set userData.
            routeNext();
        }
    };

    private void observeCountryCode() {

        viewModelLazy.getValue().getIpInfo().observe(this, this::handleCountryResult);
    }

    private void initFlow()
    {
        // Network is checked again on every pass, so a token retry made after the connection drops
        // shows the Retry dialog instead.
        if (AppUtils.isNetworkAvailable(this)) {
            FCMMessagingService.requestToken(new TokenCallback() {
                @Override
                public void onTokenReceived(String token) {
                    AppSettings.saveDeviceToken(SplashActivity.this, token);
                    CleverTapAPI.getDefaultInstance(SplashActivity.this).pushFcmRegistrationId(token, true);
                    // An empty stored access token means no signed-in user. The
                    // unregistered-device flag then chooses between registering this device once
                    // and going straight to sign-in.
                    if (AppSettings.getAccessToken(SplashActivity.this).isEmpty())
                    {
                        if (!AppSettings.isUnregisterDeviceApiCall(SplashActivity.this))
                        {
                            registerUnregisteredUser();
                        }
                        else {
                            openSignIn();
                        }
                    }
                    else {
                        observeLogin();

                    }
                }

                @Override
                public void onTokenUnavailable() {
                    // Retry fetching the push token a few times before giving up
                    retryCount++;
                    // Retries while the count stays below 6, so six token requests are made in
                    // all. The sixth failure brings retryCount to 6, which logs the failure event
                    // and closes the splash.
                    if (retryCount < 6) {
                        initFlow();
                    } else {
                        getAnalytics().logBranchEvent(EventFactory.fcmFailure());
                        finish();
                    }
                }
            });
        } else {
            // With no network no token is requested; Retry reruns the whole flow, starting the
            // Branch session that onStart skipped offline, and the negative button leaves the
            // splash showing.
            AlertDialogHelper.AlertHelperBuilder builder = new AlertDialogHelper.AlertHelperBuilder(this);
            builder.setMessage(getString(R.string.no_internet_try_again));
            builder.setPositiveButtonRes(R.string.retry_text);
            builder.setCallback(new AlertDialogHelper.Callback2() {
                @Override
                public void onPositive(int dialogCode, Bundle extraData) {
                    // startBranchSession is repeated only if no Branch callback has arrived yet;
                    // otherwise the existing analyticsScreen is kept.
                    if (analyticsScreen == null) startBranchSession();
                    initFlow();
                }

                @Override
                public void onNegative(int dialogCode, Bundle extraData) {
                }
            });
            builder.build().show();
        }
    }

    @SuppressLint("HardwareIds")
    private String getAndroidId() {
        // The Android ID is the only identifier sent when registering an unregistered device.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void openMain(Bundle bundle) {
        Intent intent = new Intent(this, MainActivity.class);
        // finish follows startActivity so the splash is removed and Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void openOrderTracking(Bundle bundle) {
        // activity is set in onCreate; if it is still null, nothing opens and the splash stays.
        if (activity != null) {
            Intent intent = new Intent(activity, OrderTrackingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    private void openSignIn() {
        Intent intent = new Intent(this, SignInActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;

        // Must be set before the country result arrives, because handleCountryResult writes
        // country_id through it.
        tracker = KoinJavaComponent.get(PrefsStore.class);


        // Marks the launch as having gone through the splash, before any routing starts.
        AppRepository.userPrefs.setLaunchedFromSplash(true);
        observeCountryCode();
    }

    private void handleCountryResult(Resource<IpApiBM> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                IpApiBM data = result.getData();
                if (data != null && data.getCountryCode() != null) {

                    // Each country-code match, and the fallback, installs a DefaultConfig; only
                    // the logged event differs between success and the failure branch below.
                    if (data.getCountryCode().trim().equalsIgnoreCase("ae")) {
                        AppConfig.setConfig(new DefaultConfig());
                    } else if (data.getCountryCode().trim().equalsIgnoreCase("om")) {
                        AppConfig.setConfig(new DefaultConfig());
                    } else {
                        AppConfig.setConfig(new DefaultConfig());
                    }
                    getAnalytics().logBranchEvent(
                            EventFactory.ipApi("success", data.getCountryCode()));

                } else {
                    // Server success but no country; safe fallback

                    getAnalytics().logBranchEvent(
                            EventFactory.ipApi("failure", "ae"));
                    AppConfig.setConfig(new DefaultConfig());
                }

                // Whichever config was chosen, its API version is stored under country_id before
                // initFlow runs, so later requests can read it.
                tracker.putString("country_id", AppConfig.getConfig().getApiVersion());

                initFlow();
                break;

            case ERROR:

                // Network error → fallback to default country
                getAnalytics().logBranchEvent(
                        EventFactory.ipApi("failure", "ae"));
                AppConfig.setConfig(new DefaultConfig());
                tracker.putString("country_id", AppConfig.getConfig().getApiVersion());

                // The flow continues with the default config even when the IP lookup fails; the
                // error is reported after the flow has started.
                initFlow();

                reportError(result.getError());
                break;
        }

    }

    private void handleLoginResult(Resource<LoginViaAccessTokenResponseEvent> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                onLoginSuccess(result.getData());
                break;

            case ERROR:
                reportError(result.getError());
                break;
        }
    }

    /**
     * Only SUCCESS and ERROR are handled; any other status, such as a loading state, is ignored
     * until a later emission.
     */
    private void handleRegisterResult(Resource<?> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                onUnregisteredSuccess();
                break;
            case ERROR:
                reportError(result.getError());
                break;
        }
    }

    private void observeLogin()
    {

        viewModelLazy.getValue().loginViaAccessToken().observe(this, this::handleLoginResult);
    }

    private void routeNext() {
        // userData is set in onLoginSuccess; while login is pending, a Branch callback arriving
        // first simply returns here.
        if (userData == null){
         return;
        }
        if (analyticsScreen==null){
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        // Extras come from the intent that launched the splash, or from the latest one stored by
        // onNewIntent.
        Bundle extras = getIntent().getExtras();
        bundle.putString("source","app_open");
        if (extras != null) {
            try {
                // With open_order_tracking true, every extra is copied and order tracking opens
                // instead of the main screen.
                if (extras.getBoolean("open_order_tracking", false)) {
                    bundle.putAll(extras);
                    openOrderTracking(bundle);
                    return;
                }
                if (extras.containsKey("job_id")) {
                    // job_id arrives as a string and is parsed to an int; for example, "42"
                    // becomes 42. A non-numeric or null value throws, which the catch below
                    // absorbs; openMain still runs with whatever the bundle held before the
                    // failure.
                    bundle.putInt("job_id", Integer.parseInt(Objects.requireNonNull(extras.getString("job_id"))));
                }
                if (extras.containsKey("jobStatus"))
                    bundle.putInt("job_status", extras.getInt("jobStatus"));

                if (extras.containsKey("screen"))
                    AppSettings.saveScreen(SplashActivity.this, Objects.requireNonNull(extras.getString("screen")));

            } catch (Exception e) {

            }
        }
        openMain(bundle);
    }

    private void onLoginSuccess(@Nullable LoginViaAccessTokenResponseEvent responseEvent) {
        // A successful result with no body stops the flow here, and routeNext is not called.
        if (responseEvent == null) return;

        AppRepository.saveUserData(this, responseEvent.getUserData());
        getAnalytics().setUserProperties(
                AppRepository.userPrefs.getUserId(),
                AppRepository.userPrefs.getName(),
                AppRepository.userPrefs.getEmail(),
                AppRepository.userPrefs.getPhone(),
                AppRepository.userPrefs.getCountryCode()
        );
        // userData is assigned only after the user data has been saved and analytics user
        // properties set, since setting it is what lets routeNext proceed.
        userData = responseEvent.getUserData();
        routeNext();
    }

    private void onUnregisteredSuccess() {
        openSignIn();
        // The flag is stored after sign-in has been started, so later launches without an access
        // token skip registration and open sign-in directly.
        AppSettings.setUnregisterDeviceApiCall(this, true);
    }



    private void handleAnalyticsScreen(String analyticsScreen, JSONObject referringParams) {
        if (analyticsScreen == null || analyticsScreen.isEmpty()) return;

        switch (analyticsScreen) {
            case "coordinates":
                double lat = referringParams.optDouble("lat", 0.0);
                // Missing lat or lng default to 0.0. For example, lat 25.2 with lng missing gives
                // lng 0.0, and nothing is saved; a real point on the equator or prime meridian is
                // also dropped.
                double lng = referringParams.optDouble("lng", 0.0);

                if (lat != 0.0 && lng != 0.0) {
                    LatLng latLng = new LatLng(lat, lng);
                    Gson gson = new Gson();
                    // The LatLng is serialised to JSON through the instrumented Gson call before
                    // being saved as a string.
                    String latLngToJson = GsonInstrumentation.toJson(gson, latLng);
                    AppSettings.saveLatLng(SplashActivity.this,latLngToJson);
                }
                break;
        }
    }

    private void registerUnregisteredUser()
    {
        // The result is observed with this activity as owner, so it is delivered only while the
        // activity is active.
        viewModelLazy.getValue().addUnregisteredUser(new AddUnregisteredUserRequestEvent(getAndroidId()))
                .observe(this, this::handleRegisterResult);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-initialise the Branch session for the new intent
        setIntent(intent);
        if (AppUtils.isNetworkAvailable(this)) {
            Branch.InitSessionBuilder branch = Branch.sessionBuilder(this);
            branch.withCallback(analyticsCallback);
            // reInit restarts the Branch session for the new intent; the same callback runs and
            // calls routeNext again.
            branch.reInit();
            getAnalytics().registerBranchInstallCallback();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the splash starts a Branch session again when
        // online.
        startBranchSession();
    }

    private void startBranchSession() {
        if (AppUtils.isNetworkAvailable(this)) {
            Branch.InitSessionBuilder branch = Branch.sessionBuilder(this);
            branch.withCallback(analyticsCallback);
            // Passes the launch intent's data URI to Branch so it can resolve the link that opened
            // the app; offline, no session starts and analyticsScreen stays null.
            branch.withData(getIntent() != null ? getIntent().getData() : null);
            branch.init();
            getAnalytics().registerBranchInstallCallback();
        }
    }
}
