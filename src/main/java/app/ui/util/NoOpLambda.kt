/*
 * A stateless ViewBinding callback that ignores its argument, for places that require such a
 * lambda.
 */
package app.ui.util

import androidx.viewbinding.ViewBinding

object NoOpLambda : (ViewBinding) -> Unit {
    override fun invoke(provider: ViewBinding) {

    }
}
