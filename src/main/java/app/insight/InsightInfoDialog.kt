package app.insight

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanvirix.android.snapcard.R

/**
 * The insight tab's "how metrics work" dialog (layout dialog_insight_info): showOnly runs when the
 * dialog is shown, onViewExistInflated gets its title, text and OK views once they are inflated.
 */
class InsightInfoDialog : DialogFragment(R.layout.dialog_insight_info) {

    private var onShown: (InsightInfoDialog.() -> Unit)? = null
    private var onInflated: ((TextView, TextView, TextView) -> Unit)? = null

    /** The shown dialog, as the builder's blocks read it. */
    val requireDialog get() = requireDialog()

    fun showOnly(block: InsightInfoDialog.() -> Unit) {
        onShown = block
    }

    fun onViewExistInflated(block: (title: TextView, content: TextView, ok: TextView) -> Unit) {
        onInflated = block
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInflated?.invoke(view.findViewById(R.id.tvTitle), view.findViewById(R.id.tvContent), view.findViewById(R.id.tvOk))
    }

    override fun onStart() {
        super.onStart()
        onShown?.invoke(this)
    }
}

/** Builds the info dialog with block and shows it over this fragment. */
fun Fragment.infoDialog(block: InsightInfoDialog.() -> Unit) {
    InsightInfoDialog().apply(block).show(childFragmentManager, InsightInfoDialog::class.java.simpleName)
}
