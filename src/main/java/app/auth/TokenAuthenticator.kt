package app.auth

import app.card.request.RefreshTokenRequest
import text.ApiException
import app.network3.AppPreferences
import app.ui.util.ErrorMapper
import app.ui.util.Result
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val localRepository: AppPreferences
) : Authenticator {
    /**
     * OkHttp calls this after a 401; returning null hands that response back, returning a request
     * retries it.
     */
    override fun authenticate(route: Route?, response: Response): Request? {

        // URLs containing "login" are never retried, so a failed sign-in reaches the caller as is.
        // A request is retried once: a 401 on the retry reaches the caller.
        if (
            response.request.url.toString().contains("login") || response.priorResponse != null
        ) {
            return null
        } else {

            // One refresh at a time: each refresh replaces the refresh token.
            synchronized(TokenAuthenticator::class.java) {
                // Refreshes the stored tokens before the request is retried
                runBlocking {
                    // A request sent before another one refreshed the tokens is retried with those.
                    val sentAuthorization = response.request.header("Authorization")
                    if (sentAuthorization != null && sentAuthorization != "Bearer ${localRepository.getAccessToken()}") return@runBlocking
                    if (TokenManager.instance == null) {
                        TokenManager.instance = TokenManager()
                    }

                    // Without a cardApi nothing is refreshed and the retry carries the stored token.
                    TokenManager.instance!!.cardApi?.let { cardApi ->
                        flow {
                            try {
                                val refreshResponse = cardApi.refreshToken(
                                    RefreshTokenRequest(
                                        localRepository.sharedPreferences.getString("KEY_REFRESH_TOKEN", "") ?: ""
                                    )
                                )!!
                                val body = refreshResponse.body()
                                if (refreshResponse.isSuccessful && body != null) {
                                    emit(Result.Success(body))
                                } else {
                                    // A failed status or empty body becomes an ApiException and ends
                                    // up as Result.Error.
                                    throw ErrorMapper.fromResponse(refreshResponse)
                                }
                            } catch (e: ApiException) {
                                emit(Result.Error(e))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                emit(Result.Error(ErrorMapper.fromException(e)))
                            }
                        }
                            .onSuccess {
                                localRepository.setAccessToken(it.data?.accessToken)
                                localRepository.setRefreshToken(it.data?.refreshToken)
                            }
                            .onError {
                                // A refresh that fails signs out: both tokens are cleared.
                                localRepository.setAccessToken("")
                                localRepository.setRefreshToken("")
                            }
                            .launchIn(this)
                    }
                }
            }
            // runBlocking returns only after the flow launched in its scope finishes, so this
            // reads the token saved by a successful refresh, or none after a failure.
            return response.request
                .newBuilder()
                .header("Authorization",  "Bearer ${localRepository.getAccessToken()}")
                .build()
        }
    }

}
