/*
 * Runs NetworkRepository over real HTTP against CardServer, which runs in the same process and is
 * started and stopped around each test. setUp builds an OkHttp client and a Retrofit CardApi, with
 * AuthInterceptor and TokenAuthenticator reading the same stored preferences, and installs a
 * TokenManager bound to that API. Each repository call returns a Flow of Result; the value and
 * error helpers block for its single emission and unwrap one side, failing the test on the other.
 * The tests cover OTP login, a token refresh on a 401, one refresh shared by requests sent
 * together, sign-out after a failed refresh, and a server's error message reaching the caller.
 */
package app.network3

import android.content.Context
import app.api.CardApi
import app.auth.TokenAuthenticator
import app.auth.TokenManager
import app.remote.RemoteDataSource
import app.ui.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import security.trustall.AuthInterceptor
import security.trustall.JsonSettings
import stubserver.CardServer
import text.ApiException

// The network layer every screen goes through, against the stand-in backend on 127.0.0.1.
// The plain Application: the network layer needs only a Context for its preferences.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkRepositoryTest {

    private lateinit var server: CardServer
    private lateinit var preferences: AppPreferences
    private lateinit var repository: NetworkRepository

    @Before
    fun setUp() {
        // The server starts first so that its baseUrl can be set as the property the Retrofit
        // builder reads below.
        server = CardServer().start()
        System.setProperty("snapcard.api.url", server.baseUrl)
        val context = RuntimeEnvironment.getApplication()
        // The chain AppComponent's providers build (3 preferences, 2 client, 4 Json, 1 Retrofit,
        // 0 CardApi handed to TokenManager); AppComponent itself needs the DI modules.
        val sharedPreferences = context.getSharedPreferences("com.lanvirix.android.snapcard_preferences", Context.MODE_PRIVATE)
        // Every AppPreferences here wraps the same SharedPreferences file, so tokens the test
        // saves are what the interceptor and the authenticator read, and what they write back the
        // test can see.
        preferences = AppPreferences(sharedPreferences)
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(AppPreferences(sharedPreferences), context))
            .protocols(listOf(Protocol.HTTP_1_1))
            .authenticator(TokenAuthenticator(AppPreferences(sharedPreferences)))
            .build()
        val api = Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("snapcard.api.url", "https://api.cardservice.example/api/v1/"))
            .addConverterFactory(Json(Json.Default, JsonSettings).asConverterFactory("application/json".toMediaType()))
            .build()
            .create(CardApi::class.java)
        // The shared TokenManager instance is replaced in every test with one bound to this test's
        // API.
        TokenManager.instance = TokenManager().apply { this.cardApi = api }
        repository = NetworkRepository(RemoteDataSource(api))
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps later test classes from building clients aimed at this
        // stopped server.
        System.clearProperty("snapcard.api.url")
    }

    /**
     * single fails unless the flow emits exactly one Result, so a call that emits twice also fails
     * the test.
     */
    private fun <T> Flow<Result<T>>.value(): T = when (val result = runBlocking { single() }) {
        is Result.Success -> result.value
        is Result.Error -> throw AssertionError("request failed: ${result.error.message}", result.error)
    }

    private fun <T> Flow<Result<T>>.error(): ApiException = when (val result = runBlocking { single() }) {
        is Result.Success -> throw AssertionError("request succeeded: ${result.value}")
        is Result.Error -> result.error
    }

    @Test
    fun emailOtpLoginStoresBothTokensAndTheUserId() {
        val email = "ann@example.com"
        // The server keeps the code it would have sent, and otpFor reads it back.
        repository.sendOtp(email).value()
        val code = server.otpFor(email)!!
        val otpToken = repository.verifyOtp(email, code).value().data!!.accessToken!!
        // The OTP token is sent as a Bearer header and exchanged for the login's access and
        // refresh tokens.
        val login = LoginWithAccessTokenFlow(repository, "Bearer $otpToken")().value().data!!
        // What AuthViewModel does with the answer: both tokens, then the user id of users/me.
        preferences.saveAccessToken(login.accessToken!!)
        preferences.saveRefreshToken(login.refreshToken!!)
        val user = repository.getUser().value().data!!
        // commit writes synchronously, so getUserId below already sees the id.
        preferences.sharedPreferences.edit().putString("KEY_USER_ID", user.id).commit()

        assertEquals(server.userByEmail(email)!!.get("_id").asString, user.id)
        assertEquals(login.user!!.id, preferences.getUserId())
        val stored = preferences.sharedPreferences
        // Each stored token is looked up on the server to check it was saved in the right slot:
        // the access token must be of kind access and the refresh token of kind refresh.
        assertEquals("access", server.tokens[stored.getString("KEY_ACCESS_TOKEN", null)]!!.kind)
        assertEquals("refresh", server.tokens[stored.getString("KEY_REFRESH_TOKEN", null)]!!.kind)
    }

    /** Signs in a new user with [email] and lets the server expire the access token; the stored tokens. */
    private fun signedInWithExpiredAccess(email: String): Pair<String, String> {
        val user = server.createUser(email = email)
        val (access, refresh) = server.issueTokens(user.get("_id").asString)
        preferences.saveAccessToken(access)
        preferences.saveRefreshToken(refresh)
        // Only the access token expires; the refresh token stays valid, so the next request's 401
        // can be answered with a refresh.
        server.expireToken(access)
        return access to refresh
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRetried() {
        val (access, refresh) = signedInWithExpiredAccess("bob@example.com")

        // getUser gets a 401, the authenticator refreshes and retries, and the caller sees only
        // the success.
        assertEquals("bob@example.com", repository.getUser().value().data!!.email)
        assertNotEquals(access, preferences.getAccessToken())
        assertEquals("access", server.tokens[preferences.getAccessToken()]!!.kind)
        // After the refresh, the server no longer holds the old refresh token.
        assertTrue(refresh !in server.tokens)
    }

    @Test
    fun requestsThatExpireTogetherShareOneRefresh() {
        signedInWithExpiredAccess("dan@example.com")

        // A screen sends several requests at once, and each gets the 401.
        val emails = runBlocking(Dispatchers.IO) {
            List(3) { async { repository.getUser().value().data!!.email } }.awaitAll()
        }

        // All three calls succeed, and the token left stored is still an access token the server
        // knows.
        assertEquals(List(3) { "dan@example.com" }, emails)
        assertEquals("access", server.tokens[preferences.getAccessToken()]!!.kind)
    }

    @Test
    fun aFailedRefreshSignsOutAndTheCallerGetsThe401() {
        val (_, refresh) = signedInWithExpiredAccess("cat@example.com")
        // With the refresh token expired as well, the refresh attempt fails.
        server.expireToken(refresh)

        val error = repository.getUser().error()
        // The 401 reaches the caller as a ServerError whose code is the status as text; the checks
        // below show both stored tokens are cleared.
        assertEquals("401", (error as ApiException.ErrorResult.ServerError).code)
        assertEquals("", preferences.getAccessToken())
        assertEquals("", preferences.sharedPreferences.getString("KEY_REFRESH_TOKEN", null))
    }

    @Test
    fun aServerErrorReachesTheCallerWithTheServersMessage() {
        // The server rejects an OTP it never issued, and the message checked is the server's own
        // text carried through ApiException.
        val error = repository.verifyOtp("dan@example.com", "000000").error()
        assertTrue(error is ApiException.ErrorResult.ServerError)
        assertEquals("Invalid OTP code", error.message)
    }
}
