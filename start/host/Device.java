// The host's part (stands in for a device running the app): starts the stand-in backend, points the
// app at it, launches activities as the system would (results delivered back), lets the main looper
// run until the app is quiet, and reads what a screen shows. Used by the start command and the tests.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import backend.BackendServer;

import com.google.android.libraries.places.api.net.LocalPlacesClient;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.smartdevicelink.managers.HeadUnit;
import com.smartdevicelink.managers.screen.ScreenManager;
import com.smartdevicelink.managers.screen.SoftButtonObject;
import com.smartdevicelink.managers.screen.choiceset.ChoiceCell;
import com.smartdevicelink.managers.screen.menu.MenuCell;
import com.smartdevicelink.transport.SdlBroadcastReceiver;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

public final class Device {

    /** A frame at the display's pace (60 Hz). */
    private static final long FRAME_MILLIS = 17;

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
        newProcess();
    }

    /** A new app process: the tap throttle's time starts over with the clock. */
    private static void newProcess() {
        try {
            Field lastClick = Class.forName("com.dalrevel.helper.AppUtils").getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's process ends: Branch and CleverTap keep their sessions and instances in static
     * singletons that would outlive it here. A process's end also closes the sockets it left open;
     * here those that the SDKs' failed calls to their unreachable hosts never closed (Branch retries
     * each) close only when the JVM collects them, so it collects now rather than running out of files.
     */
    public static void endProcess() {
        try {
            Method shutDown = io.branch.referral.Branch.class.getDeclaredMethod("shutDown");
            shutDown.setAccessible(true);
            shutDown.invoke(null);
            Field instances = com.clevertap.android.sdk.CleverTapAPI.class.getDeclaredField("instances");
            instances.setAccessible(true);
            instances.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.gc();
    }

    /**
     * The app is closed and opened again as a new process: its activities and services end, the
     * Application starts again (its configuration load too) and the launcher opens; saved data stays.
     * The SDKs' singletons live on in this JVM (Branch's session among them, which answers the new
     * start as a started session does).
     */
    public Activity restart() {
        // Only the top screen is resumed; the ones below are already stopped.
        boolean shown = true;
        while (!stack.isEmpty()) {
            Activity a = stack.peek().controller.get();
            if (!a.isDestroyed() && shown) stack.peek().controller.pause().stop();
            if (!a.isDestroyed()) stack.peek().controller.destroy();
            shown = false;
            stack.pop();
        }
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
        newProcess();
        RuntimeEnvironment.getApplication().onCreate();
        return launch();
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

    /**
     * Presses back: the key goes to the window on top (a dialog, bottom sheet or popup closes
     * first), then to the activity, which runs its own back handling.
     */
    public void back() {
        List<View> roots = roots();
        if (roots.isEmpty()) return;
        View window = roots.get(roots.size() - 1);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * Runs the main looper, its clock following real time, until the app has been quiet for a while
     * (network replies arrive on other threads and are posted to it), then follows the activities the app started or finished.
     */
    public void settle() {
        live(15000, true);
    }

    /** The device lives on for this long, its clock following real time (the start command, between commands). */
    public void live(long millis) {
        live(millis, false);
    }

    private void live(long millis, boolean untilQuiet) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long end = quietSince + millis, last = quietSince;
        while (System.currentTimeMillis() < end) {
            boolean worked = !looper.isIdle();
            // The device's clock runs as real time does, so delayed posts come due.
            long now0 = System.currentTimeMillis();
            looper.idleFor(java.time.Duration.ofMillis(now0 - last));
            last = now0;
            rankProcess();
            if (runJobs()) worked = true;
            if (runServices()) worked = true;
            long hostWork = System.currentTimeMillis();
            if (follow && followActivities()) {
                worked = true;
                // Bringing a screen up is the host's slow work, not time on the device's clock.
                last += System.currentTimeMillis() - hostWork;
            }
            long now = System.currentTimeMillis();
            if (worked) quietSince = now;
            else if (untilQuiet && now - quietSince > 400) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * The system ranks the app's process in the foreground only while one of its activities is on
     * screen (Robolectric's always says foreground).
     */
    private void rankProcess() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, android.os.Process.myPid(), new String[]{pkg});
        process.importance = current() == null ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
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

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    /**
     * Brings up the services the app starts that its manifest declares (a service already running
     * gets the new start), and ends those stopped or stopping themselves, as the system does.
     */
    @SuppressWarnings("unchecked")
    private boolean runServices() {
        boolean changed = false;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent started = app.getNextStartedService(); started != null; started = app.getNextStartedService()) {
            ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(started, 0);
            if (declared == null) continue;
            ServiceController<? extends Service> service = services.get(declared.serviceInfo.name);
            try {
                if (service == null) {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(declared.serviceInfo.name), started).create();
                    services.put(declared.serviceInfo.name, service);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.withIntent(started).startCommand(0, ++startId);
            changed = true;
        }
        for (Intent stopped = app.getNextStoppedService(); stopped != null; stopped = app.getNextStoppedService()) {
            if (stopped.getComponent() == null) continue;
            ServiceController<? extends Service> service = services.remove(stopped.getComponent().getClassName());
            if (service != null) service.destroy();
            changed |= service != null;
        }
        for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> service = it.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    private boolean followActivities() {
        boolean changed = false;
        Activity top = current();
        // Robolectric logs each start in both lists: take one from each, so it comes up once.
        ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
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
            // Started with no activity on screen (a notification's tap): its entry in the
            // for-result list, which no activity took, goes too, or it comes up twice.
            ShadowActivity.IntentForResult pending = top == null && current() != null
                    ? shadowOf(current()).peekNextStartedActivityForResult() : null;
            if (pending != null && pending.intent == started) shadowOf(current()).getNextStartedActivityForResult();
            changed = true;
        }
        // Finished activities leave the stack; their result goes back to the one below.
        List<Entry> alive = new ArrayList<>();
        boolean shown = true;
        while (!stack.isEmpty()) {
            Entry e = stack.pop();
            Activity a = e.controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                changed = true;
                // finishAffinity() takes the activities below with it.
                if (SystemServices.Activities.finishedAffinity.remove(a)) {
                    for (Entry below : stack) below.controller.get().finish();
                }
                if (!a.isDestroyed() && shown) e.controller.pause().stop();
                if (!a.isDestroyed()) e.controller.destroy();
                shown = false;
                Activity below = stack.isEmpty() ? null : stack.peek().controller.get();
                if (below != null && e.requestCode >= 0) {
                    ShadowActivity s = shadowOf(a);
                    shadowOf(below).receiveResult(new Intent(a.getIntent()), s.getResultCode(), s.getResultIntent());
                }
                if (below != null && alive.isEmpty()) {
                    Entry b = stack.peek();
                    if (!b.controller.get().isFinishing()) {
                        b.controller.restart().resume();
                        shown = true;
                    }
                }
            } else {
                alive.add(e);
                shown = false;
            }
        }
        for (int i = alive.size() - 1; i >= 0; i--) stack.push(alive.get(i));
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // the system's dialog: allow or deny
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

    /** The view trees on screen: the current activity, then the dialogs shown over it, in the order shown. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        if (a == null) return roots;
        roots.add(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && (owner == a || !(owner instanceof Activity)) && !roots.contains(d.getWindow().getDecorView())) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        roots.addAll(popups());
        return roots;
    }

    /**
     * The first shown view whose id name or text is the given one, in the topmost window first
     * (popups, then the latest dialog or sheet, then the activity), as a finger meets them.
     */
    public View find(String idOrText) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // In a window, the first match that nothing is drawn over (a sheet over the screen).
            List<View> found = find(roots.get(i), idOrText, new ArrayList<>());
            for (View v : found) if (!covered(v)) return v;
            if (!found.isEmpty()) return found.get(0);
        }
        return null;
    }

    private List<View> find(View v, String key, List<View> found) {
        if (!v.isShown()) return found;
        if (key.equals(idName(v)) || v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), key, found);
        }
        return found;
    }

    /** Whether a view drawn over this one (after it, or higher) paints over its centre. */
    private static boolean covered(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        for (View child = v; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            int index = parent.indexOfChild(child);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                boolean above = sibling.getZ() > child.getZ() || i > index && sibling.getZ() == child.getZ();
                if (sibling != child && above && paintsAt(sibling, x, y)) return true;
            }
        }
        return false;
    }

    /** Whether the view, or one of its children, has a background that shows at this point of the window. */
    private static boolean paintsAt(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0f) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return false;
        if (v.getBackground() != null && v.getBackground().getOpacity() != android.graphics.PixelFormat.TRANSPARENT) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (paintsAt(((ViewGroup) v).getChildAt(i), x, y)) return true;
        }
        return false;
    }

    /**
     * Taps a view (or the nearest clickable parent of a text, or the item of a list it is in), or
     * a link inside a text; as a finger does, a tap on a disabled view does nothing.
     */
    public boolean tap(String idOrText) {
        // A person's taps are some time apart (the app throttles faster ones); the view is found after.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        untilStill();
        View v = find(idOrText);
        if (v == null) return tapLink(idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            v = (View) v.getParent();
        }
        if (v.isEnabled()) v.performClick();
        settle();
        return true;
    }

    /**
     * A person waits for the screen to settle before touching it: while a screen's transition runs
     * (the views it takes away still stand in their container), the device lives on, for a few
     * seconds at most.
     */
    private void untilStill() {
        for (long end = System.currentTimeMillis() + 5000; transitionRunning() && System.currentTimeMillis() < end; ) {
            live(3 * FRAME_MILLIS, false);
        }
    }

    /**
     * Whether a view transition (androidx TransitionManager's, which fragments use) is under way in a
     * window on screen (one left by an earlier screen's views no longer counts).
     */
    @SuppressWarnings("unchecked")
    private boolean transitionRunning() {
        try {
            Field running = androidx.transition.TransitionManager.class.getDeclaredField("sRunningTransitions");
            running.setAccessible(true);
            WeakReference<Map<ViewGroup, List<?>>> ref = ((ThreadLocal<WeakReference<Map<ViewGroup, List<?>>>>) running.get(null)).get();
            Map<ViewGroup, List<?>> scenes = ref == null ? null : ref.get();
            if (scenes == null) return false;
            List<View> windows = roots();
            for (Map.Entry<ViewGroup, List<?>> scene : scenes.entrySet()) {
                if (!scene.getValue().isEmpty() && windows.contains(scene.getKey().getRootView())) return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A link (ClickableSpan) in a shown text follows a tap when the text lets its links take taps. */
    private boolean tapLink(String linkText) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (TextView text : texts(roots.get(i), new ArrayList<>())) {
                if (!(text.getText() instanceof Spanned)) continue;
                Spanned spanned = (Spanned) text.getText();
                for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                    String shown = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString().trim();
                    if (!shown.equalsIgnoreCase(linkText)) continue;
                    if (text.getMovementMethod() instanceof LinkMovementMethod) link.onClick(text);
                    settle();
                    return true;
                }
            }
        }
        return false;
    }

    private static List<TextView> texts(View v, List<TextView> found) {
        if (!v.isShown()) return found;
        if (v instanceof TextView) found.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /**
     * Types the text into a field as a phone's keyboard does, replacing what it held (an empty text
     * clears it): it goes through the field's input rules (its key listener and filters), so a
     * number field takes no ".".
     */
    public boolean type(String idOrText, String text) {
        untilStill();
        View v = find(idOrText);
        if (!(v instanceof EditText)) return false;
        EditText field = (EditText) v;
        field.getText().replace(0, field.length(), text);
        field.setSelection(field.length());
        settle();
        return true;
    }

    /** Presses the keyboard's action key (next, done, search) on a text field. */
    public boolean enter(String idOrText) {
        untilStill();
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

    /**
     * Saves a PNG of the screen after the next frame: the activity, then each dialog, bottom sheet
     * or popup over it, where its window stands (dimming what is behind when it asks to).
     */
    public void shot(String file) throws IOException {
        pass(FRAME_MILLIS);
        View decor = current().getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View window : roots()) {
            if (window == decor || !(window.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.TOP | Gravity.START : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, w, h), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- the phone's part ----

    /** Answers the permission request on screen, as the person does in the system's dialog. */
    public boolean answerPermissions(boolean allow) {
        Activity a = current();
        ShadowActivity.PermissionsRequest request = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (request == null || !asked.add(request)) return false;
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return true;
    }

    /** The permission request waiting on screen, or null. */
    public String[] permissionRequest() {
        Activity a = current();
        ShadowActivity.PermissionsRequest request = a == null ? null : shadowOf(a).getLastRequestedPermission();
        return request == null || asked.contains(request) ? null : request.requestedPermissions;
    }

    private final Set<ShadowActivity.PermissionsRequest> asked = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * The phone is at this point (a GPS fix), and its geocoder gives this address line there, with
     * the locality and country of the nearest place the Places stand-in knows; with no line, that
     * place's own address.
     */
    public void location(double latitude, double longitude, String addressLine) {
        if (addressLine != null) {
            Address address = LocalPlacesClient.nearestAddress(latitude, longitude);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setFeatureName(null);
            address.setAddressLine(0, addressLine);
            synchronized (SystemServices.Geocoding.known) {
                SystemServices.Geocoding.known.add(address);
            }
        }
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        settle();
    }

    /** A push message with this data arrives; what the app does with it at once is done. */
    public void push(Map<String, String> data) {
        FirebaseMessagingService.deliver(RuntimeEnvironment.getApplication(), data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the notification the app posted last: its intent is started, as the system does. */
    public boolean tapNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification last = null;
        for (StatusBarNotification n : manager.getActiveNotifications()) {
            if (last == null || n.getPostTime() >= last.getPostTime()) last = n;
        }
        if (last == null || last.getNotification().contentIntent == null) return false;
        if ((last.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(last.getTag(), last.getId());
        try {
            last.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
        settle();
        return true;
    }

    /** The phone's connection (Wi-Fi and mobile), as the app reads it, goes on or off. */
    public void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
        }
        settle();
    }

    /**
     * The car's head unit connects: the phone's SmartDeviceLink router tells the app (its
     * receiver), which starts its service, as on a phone.
     */
    public void carConnect() {
        HeadUnit.connect();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SdlBroadcastReceiver.START_SERVICE_ACTION)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        settle();
    }

    private int spokenShown;

    /** What the head unit shows, offers and has spoken since it was last read. */
    public String headUnit() {
        StringBuilder out = new StringBuilder("== head unit").append(HeadUnit.getSession() == null ? " (no app connected)" : "").append('\n');
        ScreenManager screen = HeadUnit.getScreen();
        if (screen != null) {
            out.append("  text: ").append(screen.getTextField1()).append(" | ").append(screen.getTextField2()).append('\n');
            List<String> buttons = new ArrayList<>(), menu = new ArrayList<>();
            for (SoftButtonObject b : screen.getSoftButtonObjects()) buttons.add(b.getCurrentState().getText());
            List<MenuCell> cells = HeadUnit.getOpenSubMenu() == null ? screen.getMenu() : HeadUnit.getOpenSubMenu().getSubCells();
            for (MenuCell c : cells == null ? new ArrayList<MenuCell>() : cells) menu.add(c.getTitle());
            out.append("  buttons: ").append(buttons).append("\n  menu: ").append(menu).append('\n');
        }
        if (HeadUnit.getPresentedChoiceSet() != null) {
            List<String> rows = new ArrayList<>();
            for (ChoiceCell c : HeadUnit.getPresentedChoiceSet().getChoices()) rows.add(c.getText());
            out.append("  choices: ").append(rows).append('\n');
        }
        List<String> spoken = HeadUnit.getSpokenTexts();
        for (String said : spoken.subList(Math.min(spokenShown, spoken.size()), spoken.size())) out.append("  says: ").append(said).append('\n');
        spokenShown = spoken.size();
        return out.toString();
    }

    /** Picks the row with this text from the choices the head unit shows. */
    public boolean carChoose(String row) {
        if (HeadUnit.getPresentedChoiceSet() == null) return false;
        List<ChoiceCell> choices = HeadUnit.getPresentedChoiceSet().getChoices();
        for (int i = 0; i < choices.size(); i++) {
            if (choices.get(i).getText().equalsIgnoreCase(row)) {
                HeadUnit.selectChoice(i);
                settle();
                return true;
            }
        }
        return false;
    }

    /**
     * The card holder answers the 3-D Secure page in the web view on screen: the page's form is
     * sent, and the page it leads to is handed to the web view's client, as the web view does.
     */
    @SuppressWarnings("deprecation")
    public boolean answerSecurePage(boolean confirm) throws IOException {
        WebView web = null;
        for (View root : roots()) if (web == null) web = webView(root);
        if (web == null || shadowOf(web).getLastLoadedUrl() == null) return false;
        String html = call("GET", path(shadowOf(web).getLastLoadedUrl()), null);
        Matcher form = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        if (!form.find()) return false;
        String reply = call("POST", path(form.group(1)) + "?result=" + (confirm ? "authenticate" : "decline"), null);
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(reply);
        if (!next.find()) return false;
        String url = next.group(1).replace("&amp;", "&");
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
        settle();
        return true;
    }

    private static WebView webView(View v) {
        if (v instanceof WebView && v.isShown()) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String path(String url) {
        return url.replaceFirst("^https?://[^/]+", "");
    }

    /** Scrolls the list or scroll view the view is (or lies) in by a screenful, so more comes up. */
    public boolean scroll(String idOrText, boolean down) {
        View v = find(idOrText);
        int direction = down ? 1 : -1;
        while (v != null && !v.canScrollVertically(direction)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) return false;
        int by = direction * v.getHeight() * 3 / 4;
        if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(by);
        else v.scrollBy(0, by);
        settle();
        return true;
    }

    /** A finger's drag across half the view, up or down, as a person turns a wheel. */
    public boolean swipe(String id, boolean up) {
        View v = find(id);
        if (v == null) return false;
        float x = v.getWidth() / 2f, from = v.getHeight() * (up ? 0.75f : 0.25f), to = v.getHeight() * (up ? 0.25f : 0.75f);
        long down = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, down, x, from);
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(FRAME_MILLIS));
            touch(v, MotionEvent.ACTION_MOVE, down, x, from + (to - from) * step / 10);
        }
        touch(v, MotionEvent.ACTION_UP, down, x, to);
        // The fling settles on the frames the display draws.
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(v.getRootView().getWidth(), 1), Math.max(v.getRootView().getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(FRAME_MILLIS));
            v.getRootView().draw(frame);
        }
        settle();
        return true;
    }

    /** A touch on a rating bar where its given star lies. */
    public boolean rate(String id, float stars) {
        View v = find(id);
        if (!(v instanceof RatingBar)) return false;
        RatingBar bar = (RatingBar) v;
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + width * (stars - 0.5f) / bar.getNumStars(), y = bar.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(bar, MotionEvent.ACTION_DOWN, down, x, y);
        touch(bar, MotionEvent.ACTION_UP, down, x, y);
        settle();
        return true;
    }

    /** A touch event at a point of the view, sent through its window as the screen sends it. */
    private static void touch(View v, int action, long downTime, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0);
        v.getRootView().dispatchTouchEvent(event);
        event.recycle();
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
