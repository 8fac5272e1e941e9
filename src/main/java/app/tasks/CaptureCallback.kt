/*
 * One class implements several callback interfaces, and each method casts target to the type it
 * expects. It forwards cues to player listeners, resolves camera futures, copies a Play services
 * task outcome into a TaskCompletionSource, and handles activity results for the profile, photo
 * and permission screens. For attachCompleter and onActivityResult, the type code given at
 * construction must also match the target.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.provider.MediaStore
import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import da.PermissionHelper
import java.util.Collections
import app.card.fragment.ProfileFragment
import app.card.share.PhotoFragment

class CaptureCallback(val target:Any,val type:Int):CallbackToFutureAdapter.Resolver<Any?>,ListenerSet.Event<Player.Listener>,androidx.activity.result.ActivityResultCallback<Any?>,Continuation<Any?, Void?> {
    /**
     * Hands the CueGroup held as target to each listener the ListenerSet runs this event on.
     */
    override fun invoke(p1: Player.Listener) {
        val session=target as CueGroup
        p1.onCues(session)
    }

    /**
     * The returned string only tags the future for debugging. Type 0 sends the precapture request,
     * and any other type just stores the completer for later completion.
     */
    override fun attachCompleter(f: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when(type){
            0->{
                val manager=target as s0_2.a_2
                val surfaceManager = manager.a.h
                // When surfaceManager.c is false, the future fails at once and no request is sent,
                // but manager.b.b is still set to true below.
                if (!surfaceManager.c) {
                    f.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    val builder = h0.g0_2.a_2()
                    builder.c = surfaceManager.d
                    builder.f = true
                    val configBuilder = h0.g1.Q()
                    // The request's only option sets the auto-exposure precapture trigger to
                    // START.
                    configBuilder.T(w.a_2.P(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                    builder.d(w.a_2(h0.k1_2.P(configBuilder)))
                    builder.b(i2_2(f))
                    surfaceManager.a.t(Collections.singletonList(builder.f()))
                }
                manager.b.b = true
                "AePreCapture"
            }
            else->{
                 val utils=target as g0.d0_2
                 utils.f=f
                 "RequestCompleteFuture"
            }
        }
    }

    override fun then(task: Task<Any?>): Void? {
        val compat=target as TaskCompletionSource<Any?>
            // A failed task with no exception, such as a cancelled one, leaves compat untouched.
            // The try calls do nothing if compat is already complete.
            if (task.isSuccessful) {
                compat.trySetResult(task.result)
            } else if (task.exception != null) {
                compat.trySetException(task.exception!!)
            }
        return null
    }

    override fun onActivityResult(result: Any?) {
        when(type){
            3->{
                val fragment=target as ProfileFragment
                val activityResult=result as androidx.activity.result.ActivityResult
                // The fragment refresh below runs for every result code. The bio and avatar flags
                // are false when the result carries no data.
                if(activityResult.resultCode== Activity.RESULT_OK) {
                    val isEditedBio = activityResult.data?.getBooleanExtra("EXTRA_IS_UPDATED_BIO", false) ?: false
                    val isEditedAvatar = activityResult.data?.getBooleanExtra("EXTRA_IS_UPDATED_AVATAR", false) ?: false

                    // Example: an edited bio with an unchanged avatar during set-up calls
                    // setStepAccount(2, 3, null).
                    if (!fragment.viewModel.isAccountSetUp()) {
                        (fragment.activity as? MainActivity)?.setStepAccount(
                            2,
                            if(isEditedBio) 3 else null,
                            if(isEditedAvatar) 1 else null
                        )
                    }
                    fragment.reloadData()
                }
                (fragment.activity as? MainActivity)?.refreshAllFragments()
            }
            4->{
                val fragment=target as PhotoFragment
                if ((result as androidx.activity.result.ActivityResult).resultCode == Activity.RESULT_OK) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    fragment.cameraLauncher.launch(intent)
                }
            }
            else->{
                // Any type other than 3 or 4 treats result as a map from permission to grant flag.
                // The cast is unchecked, so a wrong value only fails later, when entries are read.
                val fragment=target as PermissionHelper
                fragment.onPermissionsResult(result as Map<String, Boolean>)
            }
        }

    }
}
