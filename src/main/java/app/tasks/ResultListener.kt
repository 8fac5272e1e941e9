/*
 * Dispatches player listener events, activity results from the card screen and the account set-up
 * dialog, and camera characteristic lookups. Behaviour is picked by type, and target is cast to
 * match.
 */
package app.tasks

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.main.MainActivity
import k3.l0_2
import k3.a
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.ui.sheet.RatingDialogCallback
import app.card.fragment.CardFragment as ProfileFragment
import app.setup.ProgressSetUpAccountDialogFragment as AccountFragment

class ResultListener(val target:Any,val type:Int):CameraCharacteristicsProvider,ListenerSet.Event<Any>,androidx.activity.result.ActivityResultCallback<Any?> {
    /**
     * Type 1 passes the l0_2 target to each listener's a. Any other type calls E0, so the listener
     * must then be an s3.b_2.
     */
    override fun invoke(p1: Any) {
        when(type){
            1->{
                val session=target as l0_2
                (p1 as Player.Listener).a(session)
            }
            else->{
                (p1 as s3.b_2).E0()
            }
        }

    }

    override fun onActivityResult(result: Any?) {
        when(type){
            3->{
                val fragment=target as ProfileFragment
                val activityResult=result as androidx.activity.result.ActivityResult
                // When account set-up is not to be shown, step 5 is recorded whatever the result
                // code. The rating dialog and fragment refresh below also run for every result.
                if (!fragment.cardViewModel.shouldShowAccountSetup()) {
                    (fragment.activity as? MainActivity)?.setStepAccount(
                        5,
                        null, null
                    )
                }
                if(activityResult.resultCode== Activity.RESULT_OK)fragment.requestCardDetail()
                (fragment.activity as? BaseActivity)?.showRatingDialogIfEligible(
                    fragment.cardViewModel.localRepository.sharedPreferences.getBoolean("KEY_SHOW_RATING", true),
                    RatingDialogCallback.INSTANCE
                )
                (fragment.activity as? MainActivity)?.refreshAllFragments()
            }
            else->{
                val fragment=target as AccountFragment
                val activityResult=result as androidx.activity.result.ActivityResult
                // Only an OK result records step 2 and then refreshes the dialog's step count and
                // data, in that order.
                if(activityResult.resultCode== Activity.RESULT_OK) {
                    (fragment.activity as? MainActivity)?.setStepAccount(
                        2,
                        null, null
                    )
                    fragment.updateStepCount()
                    fragment.loadData()
                }
            }
        }

    }

    /**
     * Returns whatever the wrapped compat object gives for the key, including null.
     */
    override fun <T> get(key: CameraCharacteristics.Key<T>): T? {
        val deviceInfo=target as CameraCharacteristicsCompat
        return deviceInfo.get(key)
    }
}
