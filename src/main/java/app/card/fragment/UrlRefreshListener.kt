/*
 * Click handler that only dismisses the URL edit dialog, like UrlClickListener.
 */
package app.card.fragment

import android.view.View

internal class UrlRefreshListener(private val host: CardEditUrlProfileDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        host.dismiss()
    }
}
