// The host's part of two system services that Robolectric leaves idle (registered as shadows in
// src/test/resources/robolectric.properties): the job scheduler keeps the work enqueued for a
// JobIntentService, which Device.settle() then runs as the system would; the geocoder answers
// reverse lookups from the addresses this device knows (tests and the start command add them), and
// elsewhere from the nearest place the Places stand-in knows, as a phone's geocoder answers anywhere.
// Also a widget Filter filters off the main thread as the framework does (Robolectric's runs on it),
// an activity's back and finishAffinity() go as the system takes them (Robolectric's skip the
// activity's own finish() and leave the activities below), and a WebView tells its client when a
// page it loads starts and finishes, as a loaded page does (Robolectric's loads nothing).
package host;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Filter;

import com.google.android.libraries.places.api.net.LocalPlacesClient;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowWebView;

public final class SystemServices {

    private SystemServices() {
    }

    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final Deque<Object[]> work = new ArrayDeque<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            synchronized (work) {
                work.add(new Object[]{job.getService(), item.getIntent()});
            }
            return super.enqueue(job, item);
        }

        @Resetter
        public static void reset() {
            synchronized (work) {
                work.clear();
            }
        }

        /** The next enqueued work as {ComponentName, Intent}, or null. */
        static Object[] next() {
            synchronized (work) {
                return work.poll();
            }
        }
    }

    @Implements(android.location.Geocoder.class)
    public static class Geocoding {
        /** The addresses the device's geocoder knows; a lookup answers the nearest within 2 km. */
        public static final List<Address> known = new ArrayList<>();

        /** Each test is a new device. */
        @Resetter
        public static void reset() {
            synchronized (known) {
                known.clear();
            }
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            Address best = null;
            float bestDistance = 2000f;
            float[] d = new float[1];
            synchronized (known) {
                for (Address a : known) {
                    Location.distanceBetween(latitude, longitude, a.getLatitude(), a.getLongitude(), d);
                    if (d[0] <= bestDistance) {
                        bestDistance = d[0];
                        best = a;
                    }
                }
            }
            if (best == null) best = LocalPlacesClient.nearestAddress(latitude, longitude);
            if (maxResults > 0) found.add(best);
            return found;
        }
    }

    /**
     * performFiltering on the filter worker thread, the results published on the main thread. The
     * caller waits for the worker, and the results are not held behind a pending layout pass: a
     * device's worker is done long before any reply from the network, which this host has at once.
     */
    @Implements(Filter.class)
    public static class Filtering {
        private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "Filter");
            thread.setDaemon(true);
            return thread;
        });

        private static final Class<?> RESULTS = ReflectionHelpers.loadClass(Filter.class.getClassLoader(),
                "android.widget.Filter$FilterResults");

        @RealObject
        private Filter realObject;

        @Implementation
        @SuppressWarnings({"unchecked", "rawtypes"})
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            Handler main = Handler.createAsync(Looper.getMainLooper());
            Future<?> filtering = WORKER.submit(() -> {
                Object results;
                try {
                    results = ReflectionHelpers.callInstanceMethod(realObject, "performFiltering",
                            ClassParameter.from(CharSequence.class, constraint));
                } catch (RuntimeException e) {
                    results = ReflectionHelpers.newInstance(RESULTS);
                }
                Object published = results;
                main.post(() -> {
                    ReflectionHelpers.callInstanceMethod(realObject, "publishResults",
                            ClassParameter.from(CharSequence.class, constraint), ClassParameter.from((Class) RESULTS, published));
                    if (listener != null) {
                        listener.onFilterComplete(published == null ? -1 : (Integer) ReflectionHelpers.getField(published, "count"));
                    }
                });
            });
            try {
                filtering.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Back that the activity leaves to the system finishes it through its own finish() (an override
     * sets its result there); finishAffinity() is noted, so the host takes the activities below with it.
     */
    @Implements(Activity.class)
    public static class Activities extends ShadowActivity {
        static final Set<Activity> finishedAffinity = Collections.newSetFromMap(new WeakHashMap<>());

        @Implementation
        @Override
        protected void onBackPressed() {
            realActivity.finishAfterTransition();
        }

        @Implementation
        @Override
        protected void finishAffinity() {
            finishedAffinity.add(realActivity);
            super.finishAffinity();
        }
    }

    @Implements(WebView.class)
    public static class Pages extends ShadowWebView {
        @RealObject
        private WebView web;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            new Handler(Looper.getMainLooper()).post(() -> {
                WebViewClient client = getWebViewClient();
                if (client == null) return;
                client.onPageStarted(web, url, null);
                client.onPageFinished(web, url);
            });
        }
    }
}
