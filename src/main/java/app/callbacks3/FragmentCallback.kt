/*
 * Routes several unrelated callbacks through one class: each method casts the constructor's target
 * to the type it needs, so an instance only works when registered under the interface that matches
 * its target. Only onFragmentResult looks at kind. That method writes into the card editor, layout
 * picker, permission screen or a Boolean callback. The other methods forward player metadata,
 * trigger a guarded topic sync, clean up a sent report file, or refresh the main activity. Target
 * and kind are fixed at construction and no other state is kept.
 */
package app.callbacks3

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity

import app.model.toCardRequest

import com.lanvirix.android.snapcard.ui.card.CardViewModel
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.PermissionRequestFragment as PermissionFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import androidx.lifecycle.lifecycleScope

import app.ui.cardlayout.LayoutPickerFragment as DesignFragment
import app.ui.cardlayout.applyLayout
import app.ui.cardlayout.pickedLayout

import app.card.fragment.CardFragment as CardEditorFragment
import editor.CardSaveErrorAction
import editor.CardSaveResultAction

import androidx.media3.common.util.ListenerSet
import androidx.media3.common.Player

import kotlinx.coroutines.flow.launchIn

import app.setting.actions.SettingFragment as SettingsFragment

import app.ui.util.onError
import app.ui.util.PermissionUtils
import app.ui.util.onSuccess

// Callback shared by several screens; [kind] selects the fragment-result handler in [d].
class FragmentCallback(val target: Any?, val kind: Int) :
    ListenerSet.Event<Any?>,
    androidx.fragment.app.FragmentResultListener,
    androidx.activity.result.ActivityResultCallback<Any?>,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?> {

    /** Fragment results: image URL for the card editor, layout picker, permission message dialog, or confirm dialog. */
    override fun onFragmentResult(key: String, data: Bundle) {
        // A target whose type does not match its kind fails with ClassCastException before any
        // work is done.
        when (kind) {
            1 -> {
                val fragment = target as CardEditorFragment

                val url = data.getString("ARG_URL")
                // When card is null the assignment is skipped, and the save block below does
                // nothing either.
                fragment.card?.uri = url

                val mainActivity = fragment.activity as? MainActivity
                // The subtitle gets the new URL, or an empty string when the card or its uri is
                // null or the activity is not a MainActivity.
                mainActivity?.pendingSubtitle = fragment.card?.uri ?: ""

                val card = fragment.card
                if (card != null) {
                    val viewModel: CardViewModel = fragment.cardViewModel
                    val id = card.id
                    // A null id is sent as an empty string. The flow is collected in the
                    // fragment's lifecycleScope, so the save is cancelled when that scope ends,
                    // and outcomes go to the save result and error actions.
                    viewModel.createCard(id ?: "", card.toCardRequest())
                        .onSuccess(CardSaveResultAction(fragment, null))
                        .onError(CardSaveErrorAction(fragment, null))
                        .launchIn(fragment.lifecycleScope)
                }
            }
            2 -> {
                val fragment = target as DesignFragment

                // A missing ARG_LAYOUT falls back to "classic". applyLayout must run after the
                // assignment so it reads the new value.
                fragment.pickedLayout = data.getString("ARG_LAYOUT") ?: "classic"
                fragment.applyLayout()
            }
            3 -> {
                val fragment = target as PermissionFragment

                // getBoolean returns false for an absent key, so no permission request is made
                // unless the dialog explicitly set true.
                if (data.getBoolean("action_message_dialog")) {
                    val launcher = fragment.permissionLauncher
                    val activity: FragmentActivity = fragment.requireActivity()
                    PermissionUtils.requestPermission(launcher, activity)
                }
            }
            else -> {
                val onActionClicked = target as Function1<Boolean, Unit>

                // Results under any other key are ignored. A missing action_confirm is passed as
                // false.
                if (key == "request_confirm_dialog") {
                    onActionClicked.invoke(data.getBoolean("action_confirm"))
                }
            }
        }
    }

    override fun invoke(listener: Any) {
        // ListenerSet calls invoke once per registered listener, so every Player.Listener receives
        // the same value read from the target.
        val owner = target as androidx.media3.exoplayer.f_2.b_2

        (listener as Player.Listener).onMediaMetadataChanged(owner.`this$0`.O)
    }

    /** Starts the topic sync once auto-init is enabled and a pending operation exists. */
    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = result as fi.k0_2

        // Both conditions must hold; a null from the subscriber's lookup skips the sync entirely.
        if (messaging.isAutoInitEnabled && subscriber.h.a() != null) {
            // The flag is read while holding the subscriber's monitor, and the call below runs
            // only when it was false.
            val syncing = synchronized(subscriber) {
                subscriber.g
            }
            if (!syncing) {
                subscriber.g(0L)
            }
        }
    }

    /** Deletes the report file of a successful send; returns whether the task succeeded. */
    override fun then(task: Task<Any?>): Any? {
        val succeeded: Boolean
        // The Boolean returned here becomes the result of the continued task, so a failed send
        // yields false instead of propagating its exception.
        if (task.isSuccessful) {
            val report = task.result as fh.e0_2
            report.c()
            Log.isLoggable("FirebaseCrashlytics", 3)
            val file = report.b()
            // A failed delete does not change the outcome; success is still reported as true.
            val deleted = file.delete()
            file.path
            if (deleted) {
                Log.isLoggable("FirebaseCrashlytics", 3)
            }
            succeeded = true
        } else {
            task.exception
            succeeded = false
        }
        return succeeded
    }

    /** Lets the main activity refresh after an activity result. */
    override fun onActivityResult(result: Any?) {
        val fragment = target as SettingsFragment

        val mainActivity = fragment.activity as? MainActivity
        // Nothing happens when the fragment is detached or hosted by another activity.
        mainActivity?.refreshAllFragments()
    }
}
