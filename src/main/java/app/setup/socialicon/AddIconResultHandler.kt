package app.setup.socialicon

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui.binding.ButtonListBinding
import com.lanvirix.android.snapcard.ui.setup.social.SetupSocialIconFragment

// Serves two callers: as a result listener it holds a binding and a fragment,
// as a critical section it holds the target and its input.
class AddIconResultHandler(
    val binding: Any,
    val fragment: Any,
) : FragmentResultListener, uc.b_2.a_2<Any?> {

    /**
     * Unchecked casts: calling this on an instance built for the critical-section role throws
     * ClassCastException.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val safeBinding = binding as ButtonListBinding
        val safeFragment = fragment as SetupSocialIconFragment

        // Passes the last icon's index, e.g. 4 for five icons.
        safeBinding.recyclerView.adapter?.notifyItemInserted(
            safeFragment.viewModel.icons.size - 1,
        )
    }

    override fun execute(): Any? {
        val target = binding as sc.j_2
        val input = fragment as mc.q_2

        return target.c.J(input)
    }
}
