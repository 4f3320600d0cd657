// Stand-in for the Zopim chat SDK's ZopimChat (the SDK and its chat service are not served): it
// keeps the account key and the visitor for the chat screen; tracked events, which the real SDK
// sends to the chat service, go to the log.
package com.zopim.android.sdk.api;

import android.util.Log;

import com.zopim.android.sdk.model.VisitorInfo;

public final class ZopimChat {
    private static String accountKey;
    private static VisitorInfo visitorInfo;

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

    public static void trackEvent(String event) {
        Log.i("ZopimChat", "event: " + event);
    }
}
