/*
 * Applies one deferred change, picked by type, to target, with other as its argument. The changes
 * are: removing a capture callback, updating capture options, registering an output surface,
 * saving a string preference, or passing an mi.e_2 to mi.f_2.
 */
package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter

class DeferredRunnable(val target:Any,val other:Any,val type:Int):Runnable {
    override fun run() {
        when(type){
            0->{
                val store=target as t_2
                val observer=other as androidx.camera.core.impl.CameraCaptureCallback
                // Removing from both a and b detaches the observer from each collection it may
                // have been added to.
                store.x_3.a.remove(observer)
                store.x_3.b.remove(observer)
            }
            1->{
                val requestManager=target as cameracontrol.CaptureOptionsControl
                requestManager.updateConfig(other as CallbackToFutureAdapter.Completer<*>)
            }
            2->{
                val processor=target as p0.n_2
                val request=other as androidx.camera.core.SurfaceOutput
                val surface = request.getSurface(processor.o, p0.m_2(processor, request))
                val surfaceManager = processor.a
                surfaceManager.d(true)
                surfaceManager.c()
                // A surface is added to b only once, so a repeated surface keeps its existing
                // entry. processor.t then maps the request to its surface.
                if (!surfaceManager.b.containsKey(surface)) {
                    surfaceManager.b.put(surface, p0.r_2.t)
                }
                processor.t[request] = surface
            }
            3->{
                val key=target as String
                val value=other as String
                // Skipped while the crash shield has disabled the store
                if (!bc.a_2.b(ib.z_2::class.java)) {
                    try {
                        // The store is set up first when c is false, so the write below has a
                        // preferences object. apply() then saves in the background.
                        if (!ib.z_2.c.get()) {
                            ib.z_2.b()
                        }
                        ib.z_2.b.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        bc.a_2.a(e, ib.z_2::class.java)
                    }
                }
            }
            else->{
                val yuvEncoder=target as mi.f_2
                yuvEncoder.a(other as mi.e_2)
            }
        }
    }

}
