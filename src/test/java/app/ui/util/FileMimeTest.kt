/*
 * Checks the MIME type that File.mimeTypeOf() derives from a file name, run under Robolectric so
 * the Android framework is available.
 */
package app.ui.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

// Uploads send a file with the MIME type that mimeTypeOf() gives it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileMimeTest {
    @Test
    fun knownExtensionGivesItsTypeAndAnUnknownOneFallsBackToAnyImage() {
        assertEquals("image/png", File("/tmp/avatar.PNG").mimeTypeOf())
        assertEquals("image/jpeg", File("/tmp/photo.jpg").mimeTypeOf())
        assertEquals("image/*", File("/tmp/upload").mimeTypeOf())
    }
}
