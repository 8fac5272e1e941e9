/*
 * Builds the app's networking and storage objects as lazy singletons. Each Provider field wraps an
 * InstanceProvider in DoubleCheck, so its object is built on the first get() and the same instance
 * comes back afterwards. The integer id picks the InstanceProvider.get() branch that builds it.
 * Building the CardApi pulls in the Retrofit instance, which pulls in the OkHttpClient and the
 * Json parser. The client in turn reads SharedPreferences through an AppPreferences wrapper.
 * Nothing is built while the component is being constructed.
 */
package app.di

import android.content.SharedPreferences
import app.api.CardApi
import app.auth.TokenAuthenticator
import app.auth.TokenManager
import app.network3.AppPreferences
import appcontext.ContextModule
import com.google.common.collect.ImmutableSet
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import security.trustall.ApiModule
import security.trustall.AuthInterceptor
import security.trustall.JsonSettings
import storage.StorageModule
import kotlinx.serialization.json.Json
import java.util.Objects
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * this is stored in self and handed to every InstanceProvider before construction ends; the
 * providers read the component's fields only later, when get() is first called.
 */
@Suppress("LeakingThis")
class AppComponent(
    val contextModule: ContextModule,
    val apiModule: ApiModule,
    val storageModule: StorageModule,
) : FragmentComponentBase() {

    val self = this

    /**
     * Id 3; every AppPreferences made by createLocalRepository wraps this one cached instance.
     */
    val sharedPreferencesProvider: Provider<SharedPreferences> =
        DoubleCheck.provider<SharedPreferences>(InstanceProvider(this, 3))

    val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider<OkHttpClient>(
        InstanceProvider(this, 2)
    )

    val jsonParserProvider: Provider<Json> = DoubleCheck.provider<Json>(
        InstanceProvider(this, 4)
    )

    val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider<Retrofit>(
        InstanceProvider(this, 1)
    )

    /**
     * Id 0; its first get() also builds the whole Retrofit and client chain and registers the API
     * on TokenManager.
     */
    val apiServiceProvider: Provider<CardApi> = DoubleCheck.provider<CardApi>(
        InstanceProvider(this, 0)
    )

    /**
     * Returns a new builder on each call.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(this)
    }

    /**
     * No flags are supplied, so the set is always empty.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    override fun retainedComponentBuilder(): FragmentComponentBuilder {
        return FragmentComponentBuilder(self)
    }

    override fun injectApp() {

    }

    /**
     * Each get() builds a fresh object; single-instance behaviour comes only from the DoubleCheck
     * wrapper around it.
     */
    class InstanceProvider<T>(
        val component: AppComponent,
        val providerId: Int,
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = component
            when (providerId) {
                0 -> {
                    val retrofit: Retrofit = component.retrofitProvider.get()
                    // The TokenManager singleton is created on demand and its cardApi is set to
                    // this instance, so the manager's calls go through the same Retrofit and
                    // client stack.
                    val cardApi = retrofit.create(CardApi::class.java).apply {
                        // Lazily create the shared token manager and hand it the API
                        if (TokenManager.instance == null) {
                            TokenManager.instance = TokenManager()
                        }
                        (TokenManager.instance as TokenManager).cardApi = this
                    }
                    Objects.requireNonNull(cardApi, "Cannot return null from a non-@Nullable @Provides method")
                    return cardApi as T
                }

                1 -> {
                    val client: OkHttpClient = component.okHttpClientProvider.get()
                    val json: Json = component.jsonParserProvider.get()
                    // The snapcard.api.url system property can override the default; Retrofit
                    // rejects a base URL whose path does not end in a slash.
                    val baseUrl = System.getProperty("snapcard.api.url", "https://api.cardservice.example/api/v1/")
                    val contentType = "application/json".toMediaType()

                    return Retrofit.Builder().apply {
                        client(client)
                        baseUrl(baseUrl)
                        // Request and response bodies are converted by the shared Json parser
                        // under the application/json media type.
                        addConverterFactory(json.asConverterFactory(contentType))
                    }.build() as T
                }

                2 -> {
                    // One AppPreferences is shared by this client's interceptor and its
                    // authenticator.
                    val localRepository = createLocalRepository(component)
                    val context = component.contextModule.context
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method")

                    val requestBuilder = OkHttpClient.Builder()
                    requestBuilder.interceptors()
                        .add(AuthInterceptor(localRepository, context))
                    // Restricts the client to HTTP/1.1, so HTTP/2 is never negotiated.
                    requestBuilder.protocols(listOf(Protocol.HTTP_1_1))
                    // OkHttp asks the authenticator for a retry request when a response comes back
                    // 401.
                    requestBuilder.authenticator(TokenAuthenticator(localRepository))
                    val client = requestBuilder.build()
                    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method")
                    return client as T
                }

                3 -> {
                    val context = component.contextModule.context
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method")
                    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                    val sharedPreferences = context.getSharedPreferences("com.lanvirix.android.snapcard_preferences", 0)
                    Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method")
                    return sharedPreferences as T
                }

                4 -> {
                    // Starts from Json.Default and applies JsonSettings as the builder action.
                    return Json(Json.Default, JsonSettings) as T
                }

                else -> throw AssertionError(providerId)
            }
        }
    }

    companion object {
        /**
         * Each call returns a new wrapper, but all of them share the one cached SharedPreferences.
         */
        @JvmStatic
        fun createLocalRepository(component: AppComponent): AppPreferences =
            AppPreferences(component.sharedPreferencesProvider.get())
    }
}
