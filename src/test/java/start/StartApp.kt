package start

import android.app.Activity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CardServer

/**
 * The start (README "Start"): launches the app under Robolectric from the manifest's launcher
 * intent, with the backend stand-in running on 127.0.0.1, follows the screens it opens and prints
 * the one it reached with its visible text. Left out of the normal test run (pom.xml); run it with
 *
 *     mvn -B -o -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    companion object {
        private var server: CardServer? = null

        // Before the app is created, so the app reads the stand-in's address.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val missing = AppLauncher.missingClasses()
            check(missing.isEmpty()) { "The start is not in the build yet; left out: $missing (see build/excluded-sources.txt)" }
            server = CardServer().start()
            System.setProperty("snapcard.api.url", server!!.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.startProviders(app)
        var screen: Activity = AppLauncher.open(AppLauncher.launcherIntent(app))
        println("Backend stand-in: ${server!!.baseUrl}")
        println("Opened: ${screen.javaClass.name}")
        // Follows each screen the current one starts; a screen that starts none within a few
        // seconds (the splash waits for billing and remote config) is where the start ends.
        while (true) {
            val current = screen
            val begun = System.currentTimeMillis()
            AppLauncher.idleUntil(10_000) {
                shadowOf(app).peekNextStartedActivity() != null ||
                    (!current.isFinishing && System.currentTimeMillis() - begun > 3_000)
            }
            val next = shadowOf(app).nextStartedActivity ?: break
            screen = AppLauncher.open(next)
            println("Opened: ${screen.javaClass.name}")
        }
        println("Screen reached: ${screen.javaClass.simpleName} (${screen.javaClass.name})")
        println("Visible text:")
        AppLauncher.visibleTexts(screen).forEach { println("  $it") }
    }
}
