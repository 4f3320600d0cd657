// The host's part (stands in for a device running the app): starts the stand-in backend, points the
// app at it, launches activities as the system would (results delivered back), lets the main looper
// run until the app is quiet, and reads what a screen shows. Used by the start command and the tests.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public final class Device {

    private static BackendServer server;
    private static String serverUrl;

    /** One stand-in backend per JVM; the app finds it through the app.server.url property. */
    public static synchronized String startServer() throws IOException {
        if (server == null) {
            server = new BackendServer();
            serverUrl = server.start();
        }
        System.setProperty("app.server.url", serverUrl);
        return serverUrl;
    }

    /** Calls the stand-in server (e.g. its /control API) and returns the reply body. */
    public static String call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        byte[] body = (code < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
        return new String(body, StandardCharsets.UTF_8);
    }

    private final Deque<Entry> stack = new ArrayDeque<>();

    /** When set, each screen is printed as it comes up (the start command). */
    public boolean echo;
    /** When cleared, started activities are not brought up (a test reads the started intents itself). */
    public boolean follow = true;
    /** How many screens have come up so far. */
    public int screensShown;

    /**
     * A device has an id of its own (Robolectric's settings provider starts without one), and its
     * framework clock shows the time of day (Robolectric's starts at the epoch).
     */
    public Device() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2b9c04e1a7d3c8");
        framesAtVsync();
    }

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** Starts the manifest's launcher activity, as tapping the app's icon does. */
    public Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return start(intent);
    }

    /** Starts an activity from an intent and makes it the current screen. */
    public Activity start(Intent intent) {
        push(intent, -1);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    public void back() {
        Activity a = current();
        if (a != null) a.onBackPressed();
        settle();
    }

    /**
     * Runs the main looper, its clock following real time, until the app has been quiet for a while
     * (network replies arrive on other threads and are posted to it), then follows the activities the app started or finished.
     */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000, last = quietSince;
        while (System.currentTimeMillis() < end) {
            boolean worked = !looper.isIdle();
            // The device's clock runs as real time does, so delayed posts come due.
            long now0 = System.currentTimeMillis();
            looper.idleFor(java.time.Duration.ofMillis(now0 - last));
            last = now0;
            if (runJobs()) worked = true;
            if (follow && followActivities()) worked = true;
            long now = System.currentTimeMillis();
            if (worked) quietSince = now;
            else if (now - quietSince > 400) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Runs the work enqueued for JobIntentServices, as the system's job scheduler would. */
    @SuppressWarnings("unchecked")
    private static boolean runJobs() {
        boolean ran = false;
        for (Object[] w = SystemServices.Jobs.next(); w != null; w = SystemServices.Jobs.next()) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(((ComponentName) w[0]).getClassName());
                ServiceController<? extends Service> service = Robolectric.buildService(cls).create();
                Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service.get(), w[1]);
                service.destroy();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            ran = true;
        }
        return ran;
    }

    private boolean followActivities() {
        boolean changed = false;
        Activity top = current();
        if (top != null) {
            ShadowActivity shadow = shadowOf(top);
            // Robolectric logs each start in both lists: take one from each, so it comes up once.
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (forResult != null) {
                // The application's list holds the same start too: take it off, or it comes up twice.
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == forResult.intent) {
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                push(forResult.intent, forResult.requestCode);
                changed = true;
            } else if (started != null && started.getComponent() != null) {
                push(started, -1);
                changed = true;
            }
        }
        // Finished activities leave the stack; their result goes back to the one below.
        List<Entry> alive = new ArrayList<>();
        while (!stack.isEmpty()) {
            Entry e = stack.pop();
            Activity a = e.controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                changed = true;
                if (!a.isDestroyed()) e.controller.pause().stop().destroy();
                Activity below = stack.isEmpty() ? null : stack.peek().controller.get();
                if (below != null && e.requestCode >= 0) {
                    ShadowActivity s = shadowOf(a);
                    shadowOf(below).receiveResult(new Intent(a.getIntent()), s.getResultCode(), s.getResultIntent());
                }
                if (below != null && alive.isEmpty()) {
                    Entry b = stack.peek();
                    if (!b.controller.get().isFinishing()) b.controller.restart().resume();
                }
            } else {
                alive.add(e);
            }
        }
        for (int i = alive.size() - 1; i >= 0; i--) stack.push(alive.get(i));
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            // Implicit intents (browser, dialer, mail, calendar) leave the app: nothing to show here.
            System.out.println("(intent outside the app: " + intent + ")");
            return;
        }
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().controller.pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.push(new Entry(c, requestCode));
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                Entry top = stack.pop();
                while (!stack.isEmpty()) stack.pop().controller.get().finish();
                stack.push(top);
            }
            c.setup();
            screensShown++;
            if (echo) System.out.print(screen());
        } catch (ClassNotFoundException e) {
            System.out.println("(no such activity: " + intent.getComponent().getClassName() + ")");
        }
    }

    // ---- reading and driving the screen ----

    /** The view trees on screen: the current activity, then any dialogs shown over it. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        if (a == null) return roots;
        roots.add(a.getWindow().getDecorView());
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && !roots.contains(d.getWindow().getDecorView())) {
            roots.add(d.getWindow().getDecorView());
        }
        roots.addAll(popups());
        return roots;
    }

    /** The first shown view whose id name or text is the given one. */
    public View find(String idOrText) {
        for (View root : roots()) {
            View v = find(root, idOrText);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String key) {
        if (!v.isShown()) return null;
        if (key.equals(idName(v))) return v;
        if (v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view (or the nearest clickable parent of a text, or the item of a list it is in). */
    public boolean tap(String idOrText) {
        // A person's taps are some time apart (the app throttles faster ones); the view is found after.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        View v = find(idOrText);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            v = (View) v.getParent();
        }
        if (v == null) return false;
        v.performClick();
        settle();
        return true;
    }

    public boolean type(String idOrText, String text) {
        View v = find(idOrText);
        if (!(v instanceof EditText)) return false;
        ((EditText) v).setText(text);
        settle();
        return true;
    }

    /** Presses the keyboard's action key (next, done, search) on a text field. */
    public boolean enter(String idOrText) {
        View v = find(idOrText);
        if (!(v instanceof EditText)) return false;
        int action = ((EditText) v).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        ((EditText) v).onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
        settle();
        return true;
    }

    /** What the screen shows: one line per shown view that has an id or a text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        for (View root : roots()) dump(root, out, 0);
        return out.toString();
    }

    private void dump(View v, StringBuilder out, int depth) {
        if (!v.isShown()) return;
        String id = idName(v);
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()).trim() : "";
        if (id != null || !text.isEmpty()) {
            out.append("  ".repeat(Math.min(depth, 12)));
            out.append(v.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (!text.isEmpty()) out.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (v instanceof Checkable && ((Checkable) v).isChecked()) out.append(" [checked]");
            if (!v.isEnabled()) out.append(" [disabled]");
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), out, depth + 1);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Popup windows shown over the screen (menus, drop-downs): the window manager's sub-windows. */
    private static List<View> popups() {
        List<View> found = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object o : (List<?>) views.get(global)) {
                View v = (View) o;
                if (v.isShown() && v.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) v.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                        && ((WindowManager.LayoutParams) v.getLayoutParams()).type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                    found.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** Lets time pass on the device's clock (delayed work and timers run), then settles. */
    public void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Saves a PNG of the current screen. */
    public void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Frames come at the display's pace as the clock runs (settle), as on a device; Robolectric's
     * default draws each frame at once, so a layout that asks for a new frame (a collapsing toolbar's
     * title) would keep the main looper busy for ever.
     */
    private static void framesAtVsync() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }
}
