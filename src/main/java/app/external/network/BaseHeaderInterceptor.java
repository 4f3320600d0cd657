/*
 * OkHttp interceptor that stamps each outgoing request with the session access token, version
 * strings from Koin and the stored country id, then forwards it. It matches AuthHeaderInterceptor
 * except that it sets only Cafu-Jw-Access-Token and not app_access_token, so the interceptor a
 * client installs decides whether that second token header is sent.
 */
package app.external.network;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import app.common.AppSettings;
import app.common.PrefsStore;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class BaseHeaderInterceptor implements Interceptor {
    @NonNull
    private final AppSettings session;

    public BaseHeaderInterceptor(@NonNull AppSettings session) {
        this.session = session;
    }

    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        // Values are read fresh for every request, and header() overwrites a same-named header the
        // caller may already have set.
        Request.Builder builder = chain.request()
               .newBuilder()
                .header("Cafu-Jw-Access-Token", session.getAccessToken())
                .header("app_device_type", AppSettings.getDefaultRetryCount() + "")
                .header("store_app_version", getVersionName())
                .header("app_version", getApiVersionCode())
                .header("country_id", getPreferences().getString("country_id", ""));
        // The request is built through New Relic's OkHttp instrumentation
        Request request = !(builder instanceof Request.Builder) ? builder.build()
                : OkHttp3Instrumentation.build(builder);

        // Only the rebuilt request goes on down the chain; the one from chain.request() is not
        // sent.
        return chain.proceed(request);
    }
    private String getApiVersionCode() {
        return org.koin.java.KoinJavaComponent.get(String.class, org.koin.core.qualifier.QualifierKt.named("API_VERSION_CODE"));
    }
    private PrefsStore getPreferences() {
        return org.koin.java.KoinJavaComponent.get(PrefsStore.class);
    }

    private String getVersionName() {
        return org.koin.java.KoinJavaComponent.get(String.class, org.koin.core.qualifier.QualifierKt.named("VERSION_NAME"));
    }
}
