/*
 * Stand-in for a CameraX camera-core frame under the minified name the app's merged
 * app.tasks.DispatchTask (kind 2) hands to a frames.FrameController's processor. The minified code
 * no longer tells which camera-core class this is; it carries the frame's image (a).
 */
package androidx.camera.core

class d_2(@JvmField val a: Any?)
