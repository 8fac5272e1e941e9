/*
 * Capture callback that completes its completer with null when b fires, then passes itself to e on
 * the session, which must be an x_2.
 */
package app.preview;

import androidx.annotation.NonNull;

import callbacks2.p_2;

import app.events.x_2;

public final class CaptureCallback extends h0.j_2 {
    public final a1.b_2.a_2 callback;
    public final p_2 captureSession;

    public CaptureCallback(a1.b_2.a_2 completer, p_2 captureSession) {
        this.callback = completer;
        this.captureSession = captureSession;
    }

    @Override
    public final void b(@NonNull h0.p_2 result) {
        this.callback.b(null);
        ((x_2) this.captureSession).e(this);
    }
}
