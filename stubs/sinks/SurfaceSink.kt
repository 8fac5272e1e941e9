/*
 * Stand-in for the CameraX consumer of surface results (a Consumer<SurfaceRequest.Result>) under
 * the name the app's merged app.tasks.DeferredTask (kind 2) hands a callbacks2.SurfaceOutcome to.
 */
package sinks

import callbacks2.SurfaceOutcome

fun interface SurfaceSink {
    fun accept(outcome: SurfaceOutcome)
}
