/*
 * Stand-in for the Facebook SDK's LoginMethodHandler (Facebook Login is a sign-in host, not served)
 * under the minified names the app's copied app.contracts.GraphUserCallback uses: d gives the login
 * client it works for, l carries the login on with the request and its parameters.
 */
package app.contracts

import android.os.Bundle

abstract class n_2(@JvmField val loginClient: s) {
    fun d(): s = loginClient

    abstract fun l(request: s.d_2, params: Bundle)
}
