/*
 * Completion handler that clears owner.e on either outcome. On failure it also passes every queued
 * h0.j_2 callback to the session's e.
 */
package app.preview;

import androidx.annotation.NonNull;

import callbacks2.p_2;

import app.events.x_2;

import java.util.List;

public final class CleanupCallback implements k0.c_2 {
    public final androidx.camera.view.a_2 owner;
    public final List pendingSessions;
    public final p_2 captureSession;

    public CleanupCallback(androidx.camera.view.a_2 cameraController, List list, p_2 captureSession) {
        this.owner = cameraController;
        this.pendingSessions = list;
        this.captureSession = captureSession;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.owner.e = null;
        if (!this.pendingSessions.isEmpty()) {
            for (h0.j_2 eventNewSessionInvalidated : (List<h0.j_2>) this.pendingSessions) {
                ((x_2) this.captureSession).e(eventNewSessionInvalidated);
            }
            // Emptying the list after the loop keeps a later failure from passing the same
            // callbacks again.
            this.pendingSessions.clear();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.owner.e = null;
    }
}
