package security.trustall

import android.content.Context
import app.network3.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every request with the stored access token ("Authorization: Bearer <token>"). A request
 * that already carries an Authorization header (auth/loginOtp with the code's token, the Unsplash
 * calls with their key) goes out as it is, and so does every request while no token is stored.
 * The token is read on each request, so a refresh or a sign-out applies at once.
 */
class AuthInterceptor(
    private val localRepository: AppPreferences,
    private val context: Context,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = localRepository.getAccessToken()
        if (request.header("Authorization") != null || token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
