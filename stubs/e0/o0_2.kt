/*
 * Stand-in for the CameraX capture result under the minified name the app's merged
 * app.tasks.AsyncActionRunnable (kind 1) hands to a take-picture request (g0.d0_2.d). The minified
 * code no longer tells which camera-core class this is; it carries the captured output (a).
 */
package e0

class o0_2(@JvmField val a: Any?)
