/*
 * Bridges several callback interfaces to one target object, and kind decides how the target is
 * cast and which handler body runs. Each override casts target, and its argument, to the concrete
 * type that callback serves. An adapter built with a kind or target that does not match the
 * interface it is registered under therefore fails with ClassCastException on first delivery. Only
 * onActivityResult and invoke branch on kind; onFragmentResult, accept and attachCompleter each
 * assume one fixed target type. The adapter keeps no state beyond its two constructor values.
 */
package app.tasks

import android.os.Bundle
import permission.Permission
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback
import analytics.PlayerEventListener
import app.card.request.applyTheme
import app.ui.util.PermissionUtils
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.permission.PermissionRequestFragment
import androidx.concurrent.futures.CallbackToFutureAdapter
import ui.theme.EditThemeFragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.media3.extractor.text.CuesWithTiming as ListEntry
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Consumer
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import app.setting.actions.SettingFragment
import app.setup.template.TemplateAdapter
import app.model.Theme
import java.util.Objects
import java.util.concurrent.RejectedExecutionException

/**
 * Callback that forwards to [target]; [kind] picks the handler where one interface serves several callers.
 */
class ActionAdapter(
    val target: Any,
    val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any?>, Consumer<Any?>, FragmentResultListener, ActivityResultCallback<Any?> {
    /**
     * Kind 5 closes a permission request screen once the requested permission is granted. Any
     * other kind treats target as a settings screen and reloads its user after an OK result.
     */
    override fun onActivityResult(input: Any?) {
        when (kind) {
            5 -> { val frag = target as PermissionRequestFragment; val result = input as LaunchResult
                // Only the storage and camera permission kinds are handled. A missing argument or
                // any other kind reaches the early return in the else branch, and nothing happens.
                val permission = frag.arguments?.getString("ARG_PERMISSION")
                if (permission == Permission.Kind.STORAGE.toString()) {
                    val context = frag.requireContext()
                    val storagePermission = "android.permission.READ_EXTERNAL_STORAGE"
                    // Returns silently while the permission is still denied, so the screen stays
                    // open and no result is set.
                    if (!PermissionUtils.isGranted(context, storagePermission)) return
                    val activity = frag.getActivity()
                    if (activity != null) {
                        // The result is set before the back press, so it is in place when this
                        // screen leaves. With no attached activity, both the result and the back
                        // press are skipped.
                        activity.setResultWithExtras(app.ui.util.NoOpBundleLambda5)
                    }
                    val activity2 = frag.getActivity()
                    activity2 ?: return
                    val onBackPressedDispatcher = activity2.onBackPressedDispatcher
                    onBackPressedDispatcher ?: return
                    // Dispatches a back press, which runs any registered back callbacks before the
                    // default handling.
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    if (permission != Permission.Kind.CAMERA.toString()) return
                    val context = frag.requireContext()
                    val camera = "android.permission.CAMERA"
                    if (!PermissionUtils.isGranted(context, camera)) return
                    val activity = frag.getActivity()
                    if (activity != null) {
                        activity.setResultWithExtras(app.ui.util.NoOpBundleLambda5)
                    }
                    val activity2 = frag.getActivity()
                    activity2 ?: return
                    val onBackPressedDispatcher = activity2.onBackPressedDispatcher
                    onBackPressedDispatcher ?: return
                    onBackPressedDispatcher.onBackPressed()
                } }
            else -> { val frag = target as SettingFragment; val result = input as LaunchResult
                // -1 is Activity.RESULT_OK. Cancelled or other results leave the settings screen
                // unchanged.
                if (result.resultCode == -1) {
                    frag.requestUser()
                } }
        }
    }

    /**
     * Writes the theme at selectedPosition into the view model's card request, first its id and
     * then its full style through applyTheme. It then highlights that row and sends
     * REQUEST_EDIT_THEMES with an empty bundle. themes is indexed only when cardRequest is
     * non-null, and an out-of-range position then throws.
     */
    override fun onFragmentResult(requestKey: String, resultBundle: Bundle) {
        val frag = target as EditThemeFragment
        val userEvent = frag.viewModel.cardRequest
        if (userEvent != null) {
            val uid = (frag.themes[frag.selectedPosition] as Theme).id
            userEvent.theme = uid
        }
        val userEvent2 = frag.viewModel.cardRequest
        if (userEvent2 != null) {
            val theme = frag.themes[frag.selectedPosition] as Theme
            userEvent2.applyTheme(theme)
        }
        val adapter = frag.binding.recyclerViewThemes.adapter
        // With the as? cast, a list holding another adapter type skips the highlight, but the
        // result is still sent.
        val templateAdapter = adapter as? TemplateAdapter
        templateAdapter?.selectTheme(frag.selectedPosition)
        val bundle = Bundle()
        frag.setFragmentResult("REQUEST_EDIT_THEMES", bundle)
    }

    /**
     * Kind 1 pushes the cue list held as target to each player listener it is invoked with. Every
     * other kind fires a no-argument event on an analytics listener.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            1 -> { val seeds = target as List<Cue>; val listener = arg as Player.Listener
                listener.onCues(seeds) }
            else -> { val listener = arg as PlayerEventListener
                listener.onEvent() }
        }
    }

    override fun accept(value: Any) {
        // Appends each consumed entry to the list builder held as target, so entries keep their
        // arrival order.
        val snapshot = value as ListEntry?
        (target as com.google.common.collect.ImmutableList.Builder<Any?>).add(snapshot)
    }

    /**
     * Schedules an ExecutorTask on the manager's executor, and that task completes the future. The
     * returned string is only a debug label for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val manager = target as FragmentManager
        Objects.requireNonNull(manager)
        try {
            val r = ExecutorTask(manager, completer, 0)
            manager.executor.execute(r)
        } catch (e: RejectedExecutionException) {
            // Rejection means the executor is shut down, so no task would ever call the completer.
            // Failing it here stops the future from staying pending forever.
            completer.setException(RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."))
        }

        return "isMeteringRepeatingAttached"
    }

}
