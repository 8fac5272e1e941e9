package app.ui.sheet

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import app.ui.util.FragmentFlowObserver
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.paywall.PaywallManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseMvpFragment(
    @LayoutRes val layout: Int
) : Fragment(layout) {

    /**
     * A failing child coroutine does not cancel the scope or its sibling coroutines.
     */
    val job = SupervisorJob()
    val exceptionHandler = CoroutineErrorHandler()
    /**
     * Work runs on IO, so any view updates must switch to the main dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO + job + exceptionHandler)
    var paywallController: PaywallManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning null skips the progress-indicator observer entirely.
        getViewModelOwner()?.let { model ->
            lifecycle.addObserver(
                FragmentFlowObserver(this, this, model.isLoading.asFlow()) { isVisible ->
                    (activity as? BaseActivity)?.setRatingDialogVisible(isVisible as Boolean)
                }
            )
        }
        // Stays null when the host is not a BaseActivity.
        paywallController = (activity as? BaseActivity)?.observer
    }

    /**
     * Return null when the screen has no progress state to show.
     */
    abstract fun getViewModelOwner(): BaseViewModel?

    fun getAdsHelper() = (activity as? BaseActivity)?.getAppConfig()

    /**
     * Returns null when the fragment is not hosted by a BaseActivity.
     */
    fun getAnalyticsHelper() = (activity as? BaseActivity)?.getAppHelper()

    fun showSnackbar(
        anchorView: View,
        message: String?,
    ) {
        (activity as? BaseActivity)
            ?.showErrorSnackbar(anchorView, message)
    }


    class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Uncaught coroutine errors are swallowed
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val message = exception.message
        }
    }

}
