/*
 * media3's DecoderReuseEvaluation under the minified name the app's merged gatekeeper.GatekeeperTask
 * uses: the library's public class itself.
 */
package app.callbacks3

typealias d_2 = androidx.media3.exoplayer.DecoderReuseEvaluation
