package app.external.network;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

/**
 * Points the app's servers at another host. When the system property app.server.url is set (e.g.
 * http://127.0.0.1:45678), a URL keeps its path and takes that scheme, host and port; otherwise
 * it stays as given.
 */
public final class BaseUrls {

    public static final String SERVER_PROPERTY = "app.server.url";

    private BaseUrls() {
    }

    @NonNull
    public static String rebase(@NonNull String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }
}
