/*
 * Stateless class filling three roles, each exposed as its own companion instance: supplying a
 * FLAC extractor constructor by reflection, a tab strategy that leaves tabs untouched, and an
 * event that calls B on each listener with a fixed value.
 */
package app.callbacks3

import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Constructor
import datastore.m_2
import app.callbacks3.c0_2
import app.callbacks3.g_2

class FlacExtractorLoader :
    m_2.a_2<k3.a0_2.c_2>,
    h4.k_2.a_2.a_3,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Returns the int constructor only when FlacLibrary.isAvailable() returns TRUE, else null;
     * classes are looked up by name, so the extension need not be present at compile time.
     */
    override fun a(): Constructor<out h4.o_2>? {
        return if (
            java.lang.Boolean.TRUE ==
            Class
                .forName("androidx.media3.decoder.flac.FlacLibrary")
                .getMethod("isAvailable")
                .invoke(null)
        ) {
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(h4.o_2::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Nothing to configure.
    }

    override fun invoke(listener: k3.a0_2.c_2) {
        listener.B(g_2.b(c0_2(1), 1003))
    }

    companion object {
        @JvmField
        val EXTRACTOR_SUPPLIER = FlacExtractorLoader()

        @JvmField
        val TAB_CONFIGURATION = FlacExtractorLoader()

        @JvmField
        val PLAYER_TIMEOUT_EVENT = FlacExtractorLoader()
    }
}
