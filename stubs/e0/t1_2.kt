/*
 * CameraX's SurfaceRequest under the minified name the app's merged app.tasks.AsyncActionRunnable
 * uses (kind 2 compares it with the pending request of androidx.camera.view.f_2, a SurfaceRequest).
 */
package e0

typealias t1_2 = androidx.camera.core.SurfaceRequest
