/*
 * media3's Format under the minified name the app's merged gatekeeper.GatekeeperTask uses: the
 * library's public class itself.
 */
package k3

typealias p_2 = androidx.media3.common.Format
