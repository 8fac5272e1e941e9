package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

// The app's TokenAuthenticator rests on this: an expired access token gets 401, and
// auth/refresh-token trades the refresh token for a new pair once.
class CardServerTokenTest {
    private val server = CardServer().start()
    private val client = OkHttpClient()

    @After
    fun stop() = server.stop()

    private fun call(path: String, body: String? = null, token: String? = null): Pair<Int, JsonObject> {
        val request = Request.Builder().url(server.baseUrl + path).apply {
            if (body != null) post(body.toRequestBody("application/json".toMediaType()))
            if (token != null) header("Authorization", "Bearer $token")
        }.build()
        return client.newCall(request).execute().use { it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun expiredAccessTokenGets401AndRefreshTokenIssuesANewPairOnce() {
        call("auth/request-otp-login", """{"email":"ann@example.com"}""")
        val otp = call("auth/compare-otp", """{"email":"ann@example.com","otp":"${server.otpFor("ann@example.com")}"}""")
            .second.getAsJsonObject("data").get("access_token").asString
        val login = call("auth/loginOtp", "", otp).second.getAsJsonObject("data")
        val access = login.get("token").asString
        val refresh = login.get("refreshToken").asString
        assertEquals(200, call("users/me", token = access).first)

        server.expireToken(access)
        val (status, error) = call("users/me", token = access)
        assertEquals(401, status)
        assertEquals("Token expired", error.getAsJsonObject("error").get("message").asString)

        val renewed = call("auth/refresh-token", """{"refreshToken":"$refresh"}""").second.getAsJsonObject("data")
        assertNotEquals(access, renewed.get("token").asString)
        assertEquals("ann@example.com", call("users/me", token = renewed.get("token").asString).second
            .getAsJsonObject("data").get("email").asString)
        assertEquals(403, call("auth/refresh-token", """{"refreshToken":"$refresh"}""").first)
    }
}
