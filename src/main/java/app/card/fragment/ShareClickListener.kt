/*
 * Share handler that sends the preview's url argument as plain text through a system chooser, with
 * the app name as subject.
 */
package app.card.fragment

import android.content.Intent
import android.view.View
import com.lanvirix.android.snapcard.R

internal class ShareClickListener(private val host: PreviewFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment = host
        // Any exception thrown while building or starting the chooser is caught and ignored, so
        // the click then has no effect.
        try {
            val sendIntent = Intent("android.intent.action.SEND")
            sendIntent.type = "text/plain"
            sendIntent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.app_name))
            sendIntent.putExtra("android.intent.extra.TEXT", fragment.arguments?.getString("url").toString())
            fragment.startActivity(Intent.createChooser(sendIntent, "choose one"))
        } catch (e: Exception) {
        }
    }
}
