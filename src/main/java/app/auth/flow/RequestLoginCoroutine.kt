/*
 * Completes the login flow. It marks the setup step as completed, sets an OK result with no extras
 * on the activity, finishes the activity and applies the right-exit transition.
 */
package app.auth.flow

import android.os.Bundle
import app.card.fragment.StepSetupStatusLiveData
import app.ui.util.overrideExitRight
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import data.network.response.BaseResponse

class RequestLoginCoroutine(private val fragment: OtpPhoneFragment) : suspend (BaseResponse<*>) -> Unit {
    override suspend fun invoke(p1: BaseResponse<*>) {
        StepSetupStatusLiveData.getInstance().postStepCompleted()
        fragment.activity?.setResultWithExtras(ResultOkAction)
        fragment.activity?.finish()
        // Called after finish so that the transition applies to this finish.
        fragment.activity?.overrideExitRight()
    }

    // The OK result carries no extras.
    object ResultOkAction : (Bundle) -> Unit {
        override fun invoke(p1: Bundle) {}
    }
}
