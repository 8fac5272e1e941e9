/*
 * Shows a short confirmation after a card is connected and closes itself after two seconds.
 * Nothing is passed in and no result is returned.
 */
package ui.connect.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.databinding.FragmentDialogConnectSuccessBinding
import app.ui.sheet.FullWidthDialogFragment
import com.lanvirix.android.snapcard.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectSuccessDialogFragment (

) : FullWidthDialogFragment(R.layout.fragment_dialog_connect_success) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setShowsDialog(false)
        // The binding is kept only locally, because nothing outside this method touches its views.
        val binding =
            FragmentDialogConnectSuccessBinding.inflate(layoutInflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because the coroutine runs in lifecycleScope, it is cancelled if the fragment is
        // destroyed within the 2000 ms, and dismiss is then not called.
        lifecycleScope.launch {
            delay(2000L)
            dismiss()
        }
    }

}
