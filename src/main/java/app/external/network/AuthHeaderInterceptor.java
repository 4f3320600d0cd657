/*
 * OkHttp interceptor that copies the session access token, two version strings and the stored
 * country id onto each outgoing request, then passes it down the chain. The token is read from the
 * injected AppSettings on every call, and the version strings and preference store are looked up
 * in Koin every time, so a new token or country applies to the next request without rebuilding the
 * client.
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
public class AuthHeaderInterceptor implements Interceptor {
    @NonNull
    private final AppSettings session;

    public AuthHeaderInterceptor(@NonNull AppSettings session) {
        this.session = session;
    }

    /**
     * Resolves the string bound under the API_VERSION_CODE qualifier in Koin's global container,
     * once per intercepted request.
     */
    private String getApiVersionCode() {
        return org.koin.java.KoinJavaComponent.get(String.class, org.koin.core.qualifier.QualifierKt.named("API_VERSION_CODE"));
    }
    private PrefsStore getPreferences() {
        return org.koin.java.KoinJavaComponent.get(PrefsStore.class);
    }

    private String getVersionName() {
        return org.koin.java.KoinJavaComponent.get(String.class, org.koin.core.qualifier.QualifierKt.named("VERSION_NAME"));
    }
    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any same-named value already on the request, and both token headers
        // carry the same access token. A missing country_id preference sends an empty value rather
        // than leaving the header out.
        Request.Builder builder = chain.request()
                .newBuilder()
                .header("Cafu-Jw-Access-Token", session.getAccessToken())
                .header("app_access_token", session.getAccessToken())
                .header("app_device_type", AppSettings.getDefaultRetryCount() + "")
                .header("store_app_version", getVersionName())
                .header("app_version", getApiVersionCode())
                .header("country_id", getPreferences().getString("country_id", ""));
        // The request is built through New Relic's OkHttp instrumentation
        Request request = !(builder instanceof Request.Builder) ? builder.build()
                : OkHttp3Instrumentation.build(builder);
        return chain.proceed(request);
    }
}
