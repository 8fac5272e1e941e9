/*
 * Shows a rate dialog where tapping the root or the close image only dismisses it. Rating first
 * records in shared preferences that the rating prompt should not be shown again, then opens the
 * app's store listing through the market URI or, failing that, the web store page. Reporting an
 * issue launches a plain-text ACTION_SEND intent addressed to the report email. Every dismissal
 * sets an Int result of -1 under REQUEST_RATE, whichever path closed the dialog.
 */
package app.enjoy.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.rating.RateViewModel

/**
 * Dialog fragment for rating dialog.
 */
class RateDialogFragment : InjectableDialogFragmentBase() {
    private val viewModel by viewModels<RateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_rate_dialog, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val viewRoot = view.findViewById<View>(R.id.viewRoot)
        val imgClose = view.findViewById<View>(R.id.imgClose)
        val btnRateUs = view.findViewById<View>(R.id.btnRateUs)
        val tvReportIssue = view.findViewById<View>(R.id.tvReportIssue)

        viewRoot.setOnDebouncedClickListener {
            dismiss()
        }

        imgClose.setOnDebouncedClickListener {
            dismiss()
        }

        btnRateUs.setOnDebouncedClickListener {
            val editor = viewModel.localRepository.sharedPreferences.edit()
            editor.putBoolean("KEY_SHOW_RATING", false)
            // commit writes synchronously, so the flag is stored before the store activity is
            // launched and the app may be left.
            editor.commit()

            val appPackageName = requireActivity().packageName

            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://play.google.com/store/apps/details?id=$appPackageName"
                        )
                    )
                )
            }
            dismiss()
        }

        tvReportIssue.setOnDebouncedClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_report)))
            // Unlike the rate action, this leaves the dialog open.
            startActivity(intent)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val result = Bundle()
        result.putInt("result", -1)
        setFragmentResult(REQUEST_RATE, result)
        dismiss()
    }

    companion object {
        const val REQUEST_RATE = "request_rate"
    }
}
