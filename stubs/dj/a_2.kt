/*
 * Stand-in for ML Kit vision-common's internal image checks (minified dj.a_2): b() rejects a
 * frame rotation that is not a multiple of 90 degrees, as InputImage does.
 */
package dj

import com.google.android.gms.common.internal.Preconditions

object a_2 {

    @JvmStatic
    fun b(rotation: Int) {
        Preconditions.checkArgument(
            rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270,
            "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
        )
    }
}
