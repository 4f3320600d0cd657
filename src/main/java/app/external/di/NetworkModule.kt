/*
 * Declares the Koin module that wires analytics trackers, flag checks and HTTP access for the app.
 * Each Retrofit is registered as a singleton under a string qualifier. It is built from a base URL
 * passed through BaseUrls.rebase, a LiveData call adapter, a ResultConverterFactory placed ahead
 * of a Gson converter, and its own OkHttp client carrying one interceptor. The API interface
 * singletons look those Retrofits up by the same qualifier strings, so renaming a qualifier means
 * changing both places. Koin singletons are built lazily on first request, so a Retrofit and its
 * client only exist once an API using it is resolved.
 */
package app.external.di

import app.external.analytics.AnalyticsManager
import app.external.analytics.BranchEventSender
import app.external.analytics.CleverTapManager
import app.external.analytics.FirebaseTracker
import app.external.analytics.NewRelicTracker
import app.external.analytics.flags.AdsFlagCheck
import app.external.analytics.flags.LocationFlagCheck
import app.external.analytics.flags.NotificationFlagCheck
import app.external.analytics.flags.PrivacyFlagCheck
import app.external.analytics.flags.ReminderFlagCheck
import app.external.analytics.flags.TrackingFlagCheck
import app.external.network.AddonsApi
import app.external.network.AuthHeaderInterceptor
import app.external.network.BaseHeaderInterceptor
import app.external.network.BaseUrls
import app.external.network.CarWashApi
import app.external.network.FuelOrdersApi
import app.external.network.IpApi
import app.external.network.LoyaltyApi
import app.external.network.Notifier
import app.external.network.PaymentOrchestratorApi
import app.external.network.Session
import app.external.network.SignedRequestInterceptor
import app.external.network.VendorApi
import app.external.retrofit.LiveDataCallAdapterFactory
import app.external.retrofit.ResultConverterFactory
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    /**
     * Builds a new client on each call, with its own connection pool and dispatcher. Interceptors
     * are added in array order, so the first one sees the outgoing request first. An empty array
     * yields a client with no interceptors.
     */
    fun createClient(interceptors: Array<Interceptor>) =
        OkHttpClient.Builder().apply {
            connectTimeout(120, TimeUnit.SECONDS)
            // The read timeout bounds each wait between received bytes, not the whole response, so
            // a slowly streaming body can take longer than 120 seconds in total.
            readTimeout(120, TimeUnit.SECONDS)
            for (interceptor in interceptors)
                addInterceptor(interceptor)
        }.build()

    /**
     * OkHttp client with short timeouts for lightweight endpoints such as the IP lookup.
     * Accepts interceptors the same way as createClient.
     */
    fun createShortTimeoutClient(interceptors: Array<Interceptor> = emptyArray()) =
        OkHttpClient.Builder().apply {
            // Five seconds makes the lookup fail fast instead of stalling for the 120 seconds used
            // elsewhere. With the default empty array, the IP client has no interceptors.
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            for (interceptor in interceptors)
                addInterceptor(interceptor)
        }.build()

    /**
     * Every get() below is resolved by the expected type at first use. androidContext() throws if
     * the Koin start-up did not register an Android context.
     */
    val networkModule = module {

        single { FirebaseTracker(androidContext()) }
        // The second argument is whatever single of the constructor's parameter type is
        // registered, resolved when the manager is first requested.
        single { CleverTapManager(androidContext(), get()) }
        single { BranchEventSender(androidContext()) }
        single { NewRelicTracker() }
        // Each of the four get() calls is matched to its constructor parameter by type, so adding
        // or retyping a parameter means changing this line.
        single { AnalyticsManager(get(), get(), get(), get()) }

        // Each flag check is a singleton taking one dependency resolved by type, so all callers
        // share the same instance.
        single { TrackingFlagCheck(get()) }
        single { AdsFlagCheck(get()) }
        single { PrivacyFlagCheck(get()) }
        single { NotificationFlagCheck(get()) }
        single { LocationFlagCheck(get()) }
        single { ReminderFlagCheck(get()) }

        single(named("IP_RETROFIT")) {
            // Converters are tried in the order added. The Gson factory accepts any type, so it
            // must stay last or ResultConverterFactory would never be consulted.
            // excludeFieldsWithoutExposeAnnotation maps only fields marked @Expose.
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("http://ip-api.com/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().setLenient().excludeFieldsWithoutExposeAnnotation().create()
                    )
                )
                .client(createShortTimeoutClient())
                .build()
        }

        // Unlike the IP Retrofit, this Gson is not lenient, so malformed JSON fails instead of
        // being tolerated. Only @Expose fields are mapped.
        single(named("JW_RETROFIT")) {
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("https://api.provider.example/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    )
                )
                .client(createClient(arrayOf(AuthHeaderInterceptor(get()))))
                .build()
        }

        single(named("CW_RETROFIT")) {
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("https://car-services.provider.example/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    )
                )
                .client(createClient(arrayOf(BaseHeaderInterceptor(get()))))
                .build()
        }

        // Without the @Expose filter, every non-transient field of the models is mapped, unlike
        // the IP, JW and CW Retrofits.
        single(named("ADD_ONS_RETROFIT")) {
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("https://cloud-functions.provider.example/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(createClient(arrayOf(AuthHeaderInterceptor(get()))))
                .build()
        }

        single(named("NEW_VERTICAL_RETROFIT")) {
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("https://new-verticals.provider.example/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(createClient(arrayOf(BaseHeaderInterceptor(get()))))
                .build()
        }

        single(named("TRACKING_RETROFIT")) {
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("https://tracking-service.provider.example/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(createClient(arrayOf(BaseHeaderInterceptor(get()))))
                .build()
        }

        // Shares its base URL literal with JW_RETROFIT but differs in interceptor and Gson
        // settings, so the qualifier, not the host, decides how requests are built.
        single(named("OFFER_RETROFIT")) {
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("https://api.provider.example/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(createClient(arrayOf(BaseHeaderInterceptor(get()))))
                .build()
        }

        // The only client using SignedRequestInterceptor, so only PaymentOrchestratorApi calls go
        // through it.
        single(named("PAYMENT_ORCHESTRATOR_RETROFIT")) {
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("https://api.provider.example/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(createClient(arrayOf(SignedRequestInterceptor(get()))))
                .build()
        }

        // Retrofit rejects a base URL whose path does not end in '/'. If the rebased URL keeps
        // this path, an endpoint path beginning with '/' resolves from the host root and drops the
        // loyalty/ segment.
        single(named("LOYALTY_RETROFIT")) {
            Retrofit.Builder()
                .baseUrl(BaseUrls.rebase("https://api.provider.example/loyalty/"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(createClient(arrayOf(BaseHeaderInterceptor(get()))))
                .build()
        }

        // create returns a proxy implementing the interface. Because this is a single, all callers
        // share one proxy backed by the short-timeout IP Retrofit.
        single<IpApi> {
            get<Retrofit>(
                qualifier = named("IP_RETROFIT"),
            ).create(IpApi::class.java)
        }

        single<VendorApi> {
            get<Retrofit>(named("JW_RETROFIT")).create(VendorApi::class.java)
        }

        single<CarWashApi> {
            get<Retrofit>(named("CW_RETROFIT")).create(CarWashApi::class.java)
        }

        single<AddonsApi> {
            get<Retrofit>(named("ADD_ONS_RETROFIT")).create(AddonsApi::class.java)
        }

        single<FuelOrdersApi> {
            get<Retrofit>(named("NEW_VERTICAL_RETROFIT")).create(FuelOrdersApi::class.java)
        }

        // Session is created from the tracking Retrofit, so its calls use the
        // BaseHeaderInterceptor client and lenient Gson.
        single<Session> {
            get<Retrofit>(named("TRACKING_RETROFIT")).create(Session::class.java)
        }

        single<Notifier> {
            get<Retrofit>(named("OFFER_RETROFIT")).create(Notifier::class.java)
        }

        single<PaymentOrchestratorApi> {
            get<Retrofit>(named("PAYMENT_ORCHESTRATOR_RETROFIT")).create(PaymentOrchestratorApi::class.java)
        }

        // Relative paths declared in LoyaltyApi are appended under the loyalty/ base path set on
        // LOYALTY_RETROFIT.
        single<LoyaltyApi> {
            get<Retrofit>(named("LOYALTY_RETROFIT")).create(LoyaltyApi::class.java)
        }
    }
}
