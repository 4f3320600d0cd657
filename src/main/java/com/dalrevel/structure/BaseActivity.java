package com.dalrevel.structure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.common.AppSettings;
import app.core.result.AppException;
import app.core.result.StatusCode;
import app.external.analytics.AnalyticsManager;
import app.models.userdata.UserData;

import com.dalrevel.dialog.AlertDialogHelper;
import com.dalrevel.feature.auth.SignInActivity;
import com.dalrevel.helper.AppUtils;
import com.mena.customer.R;

import org.koin.java.KoinJavaComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: holds the activity and the user data a screen reads from its intent, binds
 * the screen's Butterknife views once its layout is set, and gives the shared analytics, error,
 * toolbar, navigation and network-guard helpers.
 */
public class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity activity;

    /**
     * Filled by each screen itself, from the extra put under UserData.class.getName().
     */
    protected UserData userData;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        unbinder = ButterKnife.bind(this);
    }

    public AnalyticsManager getAnalytics() {
        return KoinJavaComponent.get(AnalyticsManager.class);
    }

    /**
     * Handles an error without a dialog: an invalid session signs out, any other error shows its
     * message briefly.
     */
    public void reportError(Throwable error) {
        handleError(error, false);
    }

    /**
     * An invalid access token signs out. Otherwise the message is shown in a dialog when asked,
     * else as a toast.
     */
    public void handleError(Throwable error, boolean showDialog) {
        if (isSessionInvalid(error)) {
            logout(true);
            return;
        }
        if (showDialog) {
            AppUtils.showErrorDialog(this, messageOf(error));
        } else {
            Toast.makeText(this, messageOf(error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the message in a dialog whose button runs the action.
     */
    public void handleError(Throwable error, Runnable action) {
        if (isSessionInvalid(error)) {
            logout(true);
            return;
        }
        AlertDialogHelper.AlertHelperBuilder builder = new AlertDialogHelper.AlertHelperBuilder(this);
        builder.setMessage(messageOf(error));
        builder.setPositiveButtonRes(R.string.ok_text);
        builder.setCallback(new AlertDialogHelper.Callback2() {
            @Override
            public void onPositive(int dialogCode, Bundle extraData) {
                action.run();
            }

            @Override
            public void onNegative(int dialogCode, Bundle extraData) {
            }
        });
        builder.build().show();
    }

    private String messageOf(Throwable error) {
        return error != null && error.getMessage() != null ? error.getMessage() : getString(R.string.something_went_wrong_try_again_later);
    }

    private boolean isSessionInvalid(Throwable error) {
        if (!(error instanceof AppException)) return false;
        StatusCode status = ((AppException) error).getStatus();
        return status == StatusCode.INVALID_ACCESS_TOKEN || status == StatusCode.INVALID_ACCESS_TOKEN_CW;
    }

    /**
     * Starts the screen with the extras, and closes the current one when finishCurrent is set.
     */
    public void openActivity(Activity from, Class<?> screen, Bundle extras, boolean finishCurrent) {
        Intent intent = new Intent(from, screen);
        if (extras != null) intent.putExtras(extras);
        from.startActivity(intent);
        if (finishCurrent) from.finish();
    }

    /**
     * Uses the layout's R.id.toolbar, when there is one, as the action bar; its navigation icon
     * runs onNavigation. The flag is passed false by every screen but the home header.
     */
    protected void initToolbar(String title, boolean homeHeader, Runnable onNavigation) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            if (getSupportActionBar() == null) setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(v -> onNavigation.run());
        }
        setHeaderTitle(title);
    }

    protected void setHeaderTitle(String title) {
        setTitle(title);
    }

    protected void showBackButton(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    /**
     * Runs the action when a network is connected, else shows the no-internet dialog.
     */
    public void runWhenReady(Runnable action) {
        if (AppUtils.isNetworkAvailable(this)) {
            action.run();
        } else {
            AppUtils.showNoInternetDialog(this);
        }
    }

    protected void postAction(Runnable action) {
        handler.post(action);
    }

    /**
     * Ends the session: the access token is cleared, so the next start signs in again, and the
     * sign-in screen opens on a new task. An expired session says so first.
     */
    public void logout(boolean sessionExpired) {
        if (sessionExpired) {
            Toast.makeText(this, R.string.please_re_login_session_expired_message, Toast.LENGTH_LONG).show();
        }
        AppSettings.saveAccessToken(this, "");
        Intent intent = new Intent(this, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
