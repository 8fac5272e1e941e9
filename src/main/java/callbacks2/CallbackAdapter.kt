package callbacks2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * The action menu's result ("request_action_menu"): the chosen action's ordinal, under "result",
 * goes to onAction; a result without one passes null. kind 1 is the image source menu.
 */
class CallbackAdapter(
    private val onAction: (Int?) -> Unit,
    private val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        onAction(if (result.containsKey("result")) result.getInt("result") else null)
    }
}
