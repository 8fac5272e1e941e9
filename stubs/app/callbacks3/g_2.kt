/*
 * media3's ExoPlaybackException factory under the minified names the app's merged
 * app.callbacks3.FlacExtractorLoader uses (g_2 = ExoPlaybackException, b = createForUnexpected):
 * it calls the library's public factory.
 */
package app.callbacks3

import androidx.media3.exoplayer.ExoPlaybackException

object g_2 {
    @JvmStatic
    fun b(cause: RuntimeException, errorCode: Int): ExoPlaybackException =
        ExoPlaybackException.createForUnexpected(cause, errorCode)
}
