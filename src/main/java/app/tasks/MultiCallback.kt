/*
 * Adapter implementing camera-characteristic, future, decoder-buffer, activity-result,
 * fragment-result, task and messaging callbacks. Each method casts target to what it needs. Only
 * onActivityResult and onFragmentResult look at type; every other method acts the same for any
 * type code. The target must therefore match the interface the instance is registered through.
 */
package app.tasks

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.decoder.DecoderOutputBuffer
import app.subtitle.BufferDecoder
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.firebase.messaging.MessagingAnalytics
import app.card.change.CardsFragment
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CountDownLatch
import app.card.fragment.ProfileFragment

class MultiCallback(val target:Any,val type:Int):CameraCharacteristicsProvider,CallbackToFutureAdapter.Resolver<Any?>,DecoderOutputBuffer.Owner<DecoderOutputBuffer>,androidx.activity.result.ActivityResultCallback<Any?>,androidx.fragment.app.FragmentResultListener,Continuation<Any?,Void?>,OnSuccessListener<CloudMessage> {
    /**
     * Stores the completer in e so it can be completed later. The returned string only tags the
     * future.
     */
    override fun attachCompleter(f: CallbackToFutureAdapter.Completer<Any?>): Any {
        val utils=(target as g0.d0_2)
        utils.e=f
        return "CaptureCompleteFuture"
    }

    override fun onSuccess(p1: CloudMessage?) {
        val firebaseUtils=(target as FirebaseMessaging)
        // A null message is ignored, so neither the logging nor f() runs.
        p1?.let {
            MessagingAnalytics.logNotificationReceived(it.intent)
            firebaseUtils.f()
        }
    }

    override fun <T> get(key: CameraCharacteristics.Key<T>): T? {
        val deviceInfo=(target as CameraCharacteristicsCompat)
        return deviceInfo.get(key)
    }

    override fun onActivityResult(result: Any?) {
        when(type){
            4->{
                val fragment=target as ProfileFragment
                ProfileFragment.handleActivityResult(fragment, result as androidx.activity.result.ActivityResult)
            }
            else->{
                val fragment=target as CardsFragment
                val activityResult=result as androidx.activity.result.ActivityResult
                // deleteCurrent is set before the new-card check and is false when the result has
                // no data. The refresh branch runs for any result code, including a cancelled one.
                fragment.deleteCurrent = activityResult.data?.getBooleanExtra("ARG_DELETE_CURRENT", false) ?: false
                if (activityResult.data?.getBooleanExtra("ARG_NEW_CARD", false) == true) {
                    fragment.showNewCard()
                } else {
                    fragment.refreshCards()
                    (fragment.activity as? MainActivity)?.refreshAllFragments()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(type){
            6->{
                val onDismiss=target as kotlin.jvm.functions.Function0<Unit>
                // The callback runs only for the rate request with an OK result. A missing
                // "result" key reads as 0, which is not RESULT_OK (-1), so nothing happens.
                if (requestKey == "request_rate") {
                    val answer = result.getInt("result")
                    if (answer == Activity.RESULT_OK) {
                        onDismiss()
                    }
                }
            }
            else->{
                val onSaveClicked=target as (String?)->Unit
                // cardTitle is null when the bundle has no card name, and it is passed on as is.
                if (requestKey == "request_confirm_dialog") {
                    val cardTitle = result.getString("ARG_CARD_NAME")
                    onSaveClicked(cardTitle)
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Void? {
        // Counts down whether the task succeeded or failed, so a thread waiting on the latch is
        // released either way.
        val latch=target as CountDownLatch
        latch.countDown()
        return null
    }

    override fun releaseOutputBuffer(g: DecoderOutputBuffer) {
        val channel=target as BufferDecoder
        val buffer=g as BufferDecoder.ReleasableOutputBuffer
        // Fields are reset before the buffer goes back into availableOutputBuffers, so a reused
        // buffer carries no earlier values.
        buffer.a = 0
        buffer.b = 0L
        buffer.o = false
        buffer.p = null
        channel.availableOutputBuffers.add(buffer)
    }
}
