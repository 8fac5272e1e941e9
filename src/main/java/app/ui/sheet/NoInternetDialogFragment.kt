package app.ui.sheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.binding.viewBinding
import app.card.ConfirmDialogFragment
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentDialogNoInternetBinding

class NoInternetDialogFragment:
    FullWidthDialogFragment(R.layout.fragment_dialog_no_internet) {

    private val binding: FragmentDialogNoInternetBinding by viewBinding(
        NoInternetBindingFactory
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnAllow.setOnDebouncedClickListener(
            NoInternetAllowClickHandler(
                fragment = this@NoInternetDialogFragment)
            )
        }
    }

    companion object {

        fun show(
            supportFragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onActionClicked:  (Boolean) -> Unit = {},
        ) {
            val dialogFragment = NoInternetDialogFragment()
            // Key must match NoInternetAllowClickHandler. A new listener for the same key replaces
            // the old one, and it is removed when lifecycleOwner is destroyed.
            supportFragmentManager.setFragmentResultListener(
                "request_no_internet_dialog",
                lifecycleOwner
            ) { _, result ->
                onActionClicked(result.getBoolean("action"))
            }
            // Shown on the same manager the listener is registered on, so the result reaches it.
            dialogFragment.show(
                supportFragmentManager,
                ConfirmDialogFragment::class.java.simpleName
            )
        }

    }

    object NoInternetBindingFactory: (View) -> FragmentDialogNoInternetBinding {
        override fun invoke(view: View) = FragmentDialogNoInternetBinding.bind(view)
    }

}
