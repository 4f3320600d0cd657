package com.dalrevel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.auth.LoginViaAccessTokenResponseEvent;
import app.models.userdata.UserData;
import app.repo.AuthRepository;
import app.repo.country.AppRepository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Device;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as the program joins it: the Application (Koin and all) under Robolectric, the
 * stand-in backend on loopback, activities started from intents through the host {@link Device}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 1000);

    protected Device device;

    /** Before the Application is created, so its servers point at the stand-in backend. */
    @BeforeClass
    public static void startBackend() throws IOException {
        Device.startServer();
    }

    @Before
    public void newDevice() {
        device = new Device();
    }

    /** Each test is a new app process: it ends with the test. */
    @After
    public void endProcess() {
        Device.endProcess();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return "50" + String.format("%07d", PHONES.incrementAndGet());
    }

    /** Calls the stand-in backend and parses its JSON reply. */
    protected static JsonObject backend(String method, String path, String json) throws IOException {
        return JsonParser.parseString(Device.call(method, path, json)).getAsJsonObject();
    }

    /** An account on the backend: {vendor_id, app_access_token, referral_code, wallet_id}. */
    protected static JsonObject newAccount(String phone, String password) throws IOException {
        return backend("POST", "/control/account", "{\"country_code\":\"971\",\"phone_no\":\"" + phone
                + "\",\"password\":\"" + password + "\",\"first_name\":\"Sam\",\"last_name\":\"Lee\","
                + "\"email\":\"sam" + phone + "@mail.example\"}");
    }

    /**
     * A signed-in user, as the splash leaves one: the access token saved, then the app's own
     * login-by-token call, whose user data is saved as the app saves it.
     */
    protected UserData signIn() throws IOException {
        JsonObject account = newAccount(newPhone(), "secret12");
        AppSettings.saveAccessToken(context(), account.get("app_access_token").getAsString());
        LoginViaAccessTokenResponseEvent login =
                await(KoinJavaComponent.get(AuthRepository.class).loginViaAccessToken());
        AppRepository.saveUserData(context(), login.getUserData());
        return login.getUserData();
    }

    /** Observes a LiveData of the app until it holds a finished result, and returns its data. */
    protected <T> T await(LiveData<Resource<T>> live) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        live.observeForever(last::set);
        for (int i = 0; i < 100 && (last.get() == null || last.get().getStatus() == Resource.Status.LOADING); i++) {
            device.settle();
        }
        Resource<T> r = last.get();
        if (r == null || r.getStatus() != Resource.Status.SUCCESS) {
            throw new AssertionError("call did not succeed: " + (r == null ? "no result" : r.getStatus() + " " + r.getError()));
        }
        return r.getData();
    }

    /**
     * Lets the app run until the condition holds (some SDK callbacks, such as Branch's session
     * init with no network, come seconds later, and later still on a busy machine), failing after
     * a minute of real time.
     */
    protected void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) device.settle();
        if (!condition.getAsBoolean()) throw new AssertionError("the app never got there; it shows:\n" + device.screen());
    }

    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        intent.setClass(context(), cls);
        return cls.cast(device.start(intent));
    }

    protected Activity current() {
        return device.current();
    }

    protected <V extends View> V view(int id) {
        return current().findViewById(id);
    }

    /** The message of the dialog on screen (the app's alert dialogs), or null when none shows. */
    protected static String dialogMessage() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        android.widget.TextView message = d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The view once it shows (screens come with transitions, delayed posts and replies). */
    protected View shown(String idOrText) {
        waitFor(() -> device.find(idOrText) != null);
        return device.find(idOrText);
    }

    /** Taps a view once it shows (screens come in with a transition). */
    protected void tap(String idOrText) {
        shown(idOrText);
        assertTrue(idOrText, device.tap(idOrText));
    }

    protected void type(String idOrText, String text) {
        shown(idOrText);
        device.type(idOrText, text);
    }
}
