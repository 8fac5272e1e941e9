package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric the way a device does: the manifest's content providers run
 * (FirebaseInitProvider sets up the default FirebaseApp from the app's resources), then the
 * activity the launcher intent names. Shared by the start (StartApp) and the launch tests.
 */
object AppLauncher {

    /** The SharedPreferences file AppPreferences reads (app/di/AppComponent.kt). */
    const val PREFERENCES = "com.lanvirix.android.snapcard_preferences"

    /** The classes the start goes through; the start runs once all of them are in the build. */
    private val START_CLASSES = listOf(
        "com.lanvirix.android.snapcard.App",
        "com.lanvirix.android.snapcard.ui.splash.SplashActivity",
        "com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity",
        "com.lanvirix.android.snapcard.ui.main.MainActivity",
    )

    fun missingClasses(): List<String> =
        START_CLASSES.filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }

    /** Robolectric creates a manifest provider only when it is first asked for; a device at process start. */
    fun startProviders(app: Application) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // ML Kit keeps its context for the process, and Robolectric's tests share one.
            if (it.name == MlKitInitProvider::class.java.name && runCatching { MlKitContext.getInstance() }.isSuccess) return@forEach
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    fun launcherIntent(app: Application): Intent =
        checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "the manifest names no launcher activity" }

    /** Creates, starts and resumes the activity [intent] names. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /**
     * Runs the main looper until [done] holds or [timeoutMs] passes: the splash waits for billing
     * and remote config, which may answer from other threads.
     */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** The texts of the TextViews (buttons included) shown on the activity's window, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(texts::add)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
