package security.trustall

import android.content.Context
import app.network3.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token as "Authorization: Bearer <token>" to every request that does not
 * already carry an Authorization header. Without a stored token the request goes out unchanged.
 */
class AuthInterceptor(
    private val localRepository: AppPreferences,
    private val context: Context,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = localRepository.getAccessToken()
        if (token.isEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
