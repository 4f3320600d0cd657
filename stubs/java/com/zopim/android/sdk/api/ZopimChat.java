// Stand-in for the Zopim chat SDK's ZopimChat (the SDK and its chat service are not served): it
// keeps the account key, the visitor and the events tracked for the chat screen.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

import java.util.ArrayList;
import java.util.List;

public final class ZopimChat {
    private static String accountKey;
    private static VisitorInfo visitorInfo;
    private static final List<String> events = new ArrayList<>();

    private ZopimChat() {
    }

    public static synchronized void init(String key) {
        accountKey = key;
    }

    public static synchronized void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static synchronized VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public static synchronized void trackEvent(String event) {
        events.add(event);
    }

    public static synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
