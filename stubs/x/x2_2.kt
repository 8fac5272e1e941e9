/*
 * Stand-in for a CameraX camera2 capture-session item under the minified name the app's merged
 * app.tasks.AsyncActionRunnable (kind 0) hands to x.c3_2's receiver. The minified code no longer
 * tells which class this is; it carries the session it stands for (a).
 */
package x

class x2_2(@JvmField val a: Any?)
