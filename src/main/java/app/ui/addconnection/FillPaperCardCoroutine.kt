/*
 * Fills the add-connection form from a card extraction response, then calls setGone on the analyze
 * group.
 */
package app.ui.addconnection

import app.ui.util.setGone
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import data.network.response.BaseResponse
import data.network.response.CardConnectionResponse

class FillPaperCardCoroutine(private val fragment: AddConnectionFragment) {

    suspend operator fun invoke(uiState: BaseResponse<*>) {
        with(fragment.binding) {
            // A null payload makes every setText below receive null, which empties the fields; a
            // payload of another type throws ClassCastException at this cast.
            with(uiState.data as CardConnectionResponse?) {
                edtName.setText(this?.personName)
                edtJobTitle.setText(this?.personDesignation)
                edtCompany.setText(this?.companyName)
                edtEmail.setText(this?.email)
                edtPhone.setText(this?.phoneNumber)
                edtWebsite.setText(this?.website)
            }
            // Runs whether or not the payload was null.
            groupAnalyze.setGone()
        }
    }
}
