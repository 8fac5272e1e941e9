/*
 * Adapts a Boolean callback to a fragment result listener. With kind 0 it forwards the
 * has_show_rating_app flag for the rating request, and with any other kind it forwards the
 * action_confirm flag for request_confirm_dialog. A request key that does not match its kind is
 * ignored.
 */
package app.enjoy.dialog

import android.os.Bundle

class FragmentResultListener(
    private val callback: (Boolean) -> Unit,
    private val kind: Int
) : androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                when (requestKey) {
                    RatingDialogFragment.REQUEST_RATING -> {
                        // getBoolean returns false when the key is absent from the bundle.
                        val show = result.getBoolean("has_show_rating_app")
                        callback(show)
                    }
                }
            }
            else -> {
                when (requestKey) {
                    "request_confirm_dialog" -> {
                        val confirm = result.getBoolean("action_confirm")
                        callback(confirm)
                    }
                }
            }
        }
    }
}
