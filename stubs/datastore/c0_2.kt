/*
 * Stand-in for media3's Util under the minified name the app's merged gatekeeper.GatekeeperTask
 * uses (datastore.c0_2), which only reads a_5, the class's SDK_INT (a read R8 leaves where the
 * class must be initialised).
 */
package datastore

import android.os.Build

object c0_2 {
    @JvmField
    val a_5: Int = Build.VERSION.SDK_INT
}
