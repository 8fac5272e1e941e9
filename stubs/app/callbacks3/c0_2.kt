/*
 * media3's ExoTimeoutException under the minified name the app's merged
 * app.callbacks3.FlacExtractorLoader uses: the library's public class itself.
 */
package app.callbacks3

typealias c0_2 = androidx.media3.exoplayer.ExoTimeoutException
