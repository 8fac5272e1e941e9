/*
 * Click handler that dismisses the URL edit dialog without posting a result.
 */
package app.card.fragment

import android.view.View

internal class UrlClickListener(private val host: CardEditUrlProfileDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        host.dismiss()
    }
}
