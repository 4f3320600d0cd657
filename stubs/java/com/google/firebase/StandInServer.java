// Part of the Firebase stand-ins (not a class of the real SDK): reads from the stand-in server
// whose base URL is the Java system property app.server.url (e.g. http://127.0.0.1:45678), on one
// background thread. With the property unset every read fails with an IOException.
package com.google.firebase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "firebase-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private StandInServer() {
    }

    /** GET {app.server.url}{path}; the body as text, or an IOException for no server or an HTTP error. */
    public static String get(String path) throws IOException {
        String base = System.getProperty("app.server.url");
        if (base == null || base.isEmpty()) {
            throw new IOException("No server: the system property app.server.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + path).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + path);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
