package com.lanvirix.android.snapcard.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.paywall.PaywallManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import app.config.AppConfig
import app.config.ConfigKey
import app.card.ConfirmDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.dialog.ProgressDialog
import app.analytics.AstraAnalytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.model.ConfirmData
import app.enjoy.dialog.RateDialogFragment
import app.ui.util.isDarkMode

/**
 * Shared base for screens built from a layout resource; subclasses supply setupContent and get
 * window, dialog and snackbar helpers.
 */
@AndroidEntryPoint
abstract class BaseActivity(
    @LayoutRes layout: Int
) : AppCompatActivity(layout), GeneratedComponentManager<Any> {

    companion object {
        const val NO_FLAGS = 0
    }

    val job = SupervisorJob()
    val exceptionHandler =
        CoroutineExceptionHandler { _, exception -> exception.message }

    /**
     * Work runs on the IO pool. With SupervisorJob a failed child does not cancel its siblings,
     * and its exception goes to exceptionHandler, which reads the message and does not rethrow it.
     */
    val scope = CoroutineScope(Dispatchers.IO + job + exceptionHandler)

    /**
     * Lazy, so every show and dismiss on this activity acts on one ProgressDialog instance.
     */
    private val ratingDialog by lazy { ProgressDialog() }

    lateinit var observer: PaywallManager

    abstract fun setupContent()

    /**
     * Built on first use; it keeps the activity-level component for this activity and takes the
     * retained component from the activity's ViewModelStore, so it survives recreation.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Overridden by each Hilt_ base, which casts generatedComponent() to its activity's injector.
     */
    open fun inject() {}

    /**
     * View models with constructor arguments come from the activity component's view-model map.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun getAppHelper(): AstraAnalytics? {
        return AstraAnalytics.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout passed to the constructor becomes the content view in super.onCreate.
        super.onCreate(savedInstanceState)
        // A new PaywallManager is created and registered on every onCreate, including recreation
        // after a configuration change.
        observer = PaywallManager(this)
        lifecycle.addObserver(observer)
        // setupContent() runs from the view binding delegate (app.auth.ActivityViewBindingDelegate)
        // at ON_CREATE, once it has set the binding's root as the content view.
    }

    /** Whether this screen's loading dialog was last asked to show (its add may still be queued). */
    private var ratingDialogRequested = false

    fun setRatingDialogVisible(visible: Boolean) {
        // A second show before a hide would queue the same dialog's add twice: the shared showing
        // flag can't tell, since any screen's hide or dialog's destroy clears it.
        if (visible && ratingDialogRequested) return
        ratingDialogRequested = visible
        if (visible) ratingDialog.show(
            supportFragmentManager,
            ProgressDialog::class.java.simpleName
        )
        else {
            // Any exception from dismissing is ignored, and the shared isShowing flag is reset
            // either way.
            try {
                // A show still waiting in the queue leaves the dialog without its manager, so its own
                // dismiss can't queue the removal: the removal is queued here, after that show.
                supportFragmentManager.beginTransaction().remove(ratingDialog).commitAllowingStateLoss()
                ratingDialog.dismissAllowingStateLoss()
            } catch (e: Exception) { }
            ProgressDialog.showing = false
        }
    }

    fun getAppConfig(): AppConfig? {
        return AppConfig.getInstance()
    }

    fun showErrorSnackbar(viewRoot: View, message: String?) {
        val msg = message ?: getString(R.string.common_error_msg)
        val snackbar = Snackbar.make(viewRoot, msg, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view as ViewGroup
        // Assumes Material's default snackbar layout, whose first child is a
        // SnackbarContentLayout; any other first child makes this cast throw.
        val textView =
            (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView
        textView.setTextColor(Color.WHITE)
        snackbar.show()
    }

    /**
     * A null argument is handled like false: the window background is set and the layout is not
     * extended under the status bar.
     */
    fun applyWindowStyle(immersive: Boolean? = true) {
        // This flag must be set for the transparent statusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        if (immersive == true) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.setBackgroundDrawableResource(R.color.windowBackground)
        }
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.colorBottomNavigationBarColor)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Light status and navigation bars get dark icons, so they are used only outside dark mode
        // to keep the icons readable.
        insetsController.isAppearanceLightStatusBars = !isDarkMode()
        insetsController.isAppearanceLightNavigationBars = !isDarkMode()
    }

    fun confirmDiscardChanges(onConfirm: (shouldContinue: Boolean) -> Unit) {
        val confirmData = ConfirmData(
            R.string.changes_not_save,
            R.string.changes_not_save_desc,
            R.string.keep_editing,
            R.string.discard,
            R.color.colorPrimary
        )
        ConfirmDialogFragment.show(
            supportFragmentManager,
            this,
            confirmData
        ) {
            // onConfirm is called only when the dialog returns false, and always receives false;
            // any other result leaves the caller without a callback.
            if (!it) {
                onConfirm(false)
            }
        }
    }

    fun setLayoutNoLimits() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    fun showRatingDialogIfEligible(eligible: Boolean, onDismiss: () -> Unit) {
        // Both the remote flag and the caller's eligibility must hold. A missing config yields
        // null, which is treated as off.
        if (getAppConfig()?.getConfigValue(ConfigKey.RATING_CONFIG, Boolean::class.javaObjectType) == true &&
            eligible
        ) {
            val rateDialog = RateDialogFragment()
            // The rate dialog reports its dismissal through a fragment result
            supportFragmentManager.setFragmentResultListener("request_rate", this) { _, _ ->
                onDismiss()
            }
            // The listener is registered before showing so the dismissal result cannot be missed.
            // A later registration for the same key replaces this one.
            rateDialog.show(supportFragmentManager, RateDialogFragment::class.java.simpleName)
        } else {
            // onDismiss still runs when no dialog is shown, so callers can continue the same way
            // in both branches.
            onDismiss()
        }
    }
}
