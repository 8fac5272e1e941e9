/*
 * Routes three unrelated callbacks through one class by casting the target in each method: a
 * result callback whose branch is picked by kind, a fragment result that may open the rating
 * dialog, and a resolver that forwards a listenable future to a completer.
 */
package ui.callbacks

import android.os.Bundle
import app.card.fragment.CardFragment
import app.card.fragment.AccountToggleAction
import app.config.ConfigKey
import app.enjoy.dialog.RatingDialogFragment
import androidx.fragment.app.FragmentResultListener
import app.setup.ProgressSetUpAccountDialogFragment
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

internal class ResultCallback(
    private val target: Any,
    private val kind: Int
) : OnResultCallback, FragmentResultListener, CallbackToFutureAdapter.Resolver<Any?> {

    override fun onResult(result: Any?) {
        // Kind 2 handles the scan permission reply; any other kind finishes account setup, and
        // step 5 is marked on the main activity only when the fragment is attached to one.
        when (kind) {
            2 -> (target as ScanFragment).onAskPermissionResult()
            else -> {
                val fragment = target as ProgressSetUpAccountDialogFragment
                (fragment.activity as? MainActivity)?.setStepAccount(5, null, null)
                fragment.completeSetUp()
                fragment.dismissDialog()
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as CardFragment
        // A missing helper or config value gives 0, so in that case the dialog shows only if the
        // counter is below zero.
        val preRatingThreshold = fragment.getAdsHelper()
            ?.getConfigValue(ConfigKey.SHOW_PRE_RATING_CONFIG, Int::class.javaObjectType) ?: 0
        // The rating dialog is offered while the counter is below the configured value
        if (fragment.cardViewModel.localRepository.getNumberShowPreRatingCreateContent() < preRatingThreshold) {
            RatingDialogFragment.show(fragment.childFragmentManager, fragment, AccountToggleAction(fragment))
        }
    }

    override fun attachCompleter(signal: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val task = target as ListenableFuture<*>
        // The task's outcome is forwarded to the completer on the direct executor, and the
        // returned string only labels the adapter future.
        ResultPropagation.propagate(false, task, signal, CameraXExecutors.directExecutor())
        return "nonCancellationPropagating[$task]"
    }
}
