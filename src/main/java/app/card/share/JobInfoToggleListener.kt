/*
 * Shows or hides the job text from the switch state and stores that state on the card request, if
 * one exists.
 */
package app.card.share

import android.widget.CompoundButton
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity

/**
 * 직업정보 표시/숨기기 토글 리스너.
 */
class JobInfoToggleListener(private val fragment: CustomizeQrCodeFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // The first change while ready is set only clears the flag; later changes mark unsaved
        // changes and refresh the save button.
        if (!fragment.ready) {
            val activity = fragment.activity
            if (activity is ShareCardActivity) {
                activity.hasUnsavedChanges = true
            }
            fragment.updateSaveButton()
        } else {
            fragment.ready = false
        }

        val cardRequest = fragment.viewModel.cardRequest
        cardRequest?.hideJobInformationEnabled = checked
        with(fragment.binding) {
            if (checked) {
                tvJob.setGone()
            } else {
                tvJob.setVisible()
            }
        }
    }
}
