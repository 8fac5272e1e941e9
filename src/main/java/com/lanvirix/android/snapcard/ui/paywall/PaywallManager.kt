/*
 * Opens a paywall screen and passes its result code to a callback the caller supplies. The manager
 * has to be added as an observer of the activity's lifecycle so that onCreate registers the result
 * launcher. Each requestPurchased call then stores its callback and, on the main thread, either
 * answers at once or starts the paywall. The registered result handler later calls whichever
 * callback was stored last.
 */
package com.lanvirix.android.snapcard.ui.paywall

import app.analytics.FeatureTag
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PaywallManager(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    private val job = SupervisorJob()
    private val errorHandler = CoroutineErrorHandler()

    /**
     * Because of the SupervisorJob, one failing coroutine does not cancel the scope, so later
     * requests can still launch; uncaught errors go to errorHandler.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job + errorHandler)
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Each requestPurchased call overwrites this, so with two requests pending only the latest
     * callback receives the result.
     */
    private var onPurchased: (Int) -> Unit = IntCallbackNoOp

    override fun onCreate(owner: LifecycleOwner) {
        launcher = activity.activityResultRegistry.register(
            "key",
            owner,
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onPurchased.invoke(result.resultCode)
        }
    }

    // ✅ نمایش Paywall و callback کاربر
    fun requestPurchased(condition: FeatureTag, onPurchased: (Int) -> Unit) {
        this.onPurchased = onPurchased

        scope.launch {
            val current = PaywallState.Companion.getInstance()
            if (current != null && current.enabled) {
                // Android's RESULT_OK is -1, so when the paywall state is enabled the caller gets
                // the same code as a completed purchase and no screen opens.
                onPurchased(-1)
                return@launch
            }

            val intent = Intent(activity, PaywallActivity::class.java)
            intent.putExtra("store_condition", condition.value)
            val resultLauncher = launcher
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
                // From onboarding the paywall slides in from the right; from other activities it
                // slides up.
                if (activity is OnboardingActivity) {
                    activity.overridePendingTransition(com.lanvirix.android.snapcard.R.anim.slide_in_right, com.lanvirix.android.snapcard.R.anim.nothing)
                } else {
                    activity.overridePendingTransition(com.lanvirix.android.snapcard.R.anim.slide_in_up, com.lanvirix.android.snapcard.R.anim.nothing)
                }
            } else {
                // The launcher stays null if onCreate never ran, for example when the manager was
                // not added as a lifecycle observer; the caller then also gets -1.
                onPurchased(-1)
            }
        }
    }

    /** Ignores uncaught coroutine errors, only reading their message. */
    private class CoroutineErrorHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message
        }
    }

    /** Default no-op purchase callback. */
    private object IntCallbackNoOp : (Int) -> Unit {

        override fun invoke(status: Int) {

        }
    }
}
