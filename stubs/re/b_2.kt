/*
 * Stand-in for Mobile Vision's Frame (minified re.b_2, built by the library's Builder, its fields
 * private): b is the frame's picture and a its metadata, whose a and b are the width and height.
 */
package re

import android.graphics.Bitmap

class b_2 {
    @JvmField
    var b: Bitmap? = null

    @JvmField
    val a = Metadata()

    class Metadata {
        @JvmField
        var a: Int = 0

        @JvmField
        var b: Int = 0
    }
}
