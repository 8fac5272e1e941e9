/*
 * Completer setup that wraps the completer in a CaptureCallback and appends it to the given list.
 * It then registers the callback on the session through l with j0.a_2.a(), and returns the fixed
 * string "waitForCaptureResult".
 */
package app.preview;

import callbacks2.p_2;

import app.events.x_2;

import java.util.List;
import java.util.Objects;

public final class CaptureWaiter implements a1.b_2.c_2 {
    public final androidx.camera.view.a_2 owner;
    public final p_2 captureSession;
    public final List pendingRequests;

    public CaptureWaiter(androidx.camera.view.a_2 owner, p_2 captureSession, List list) {
        this.owner = owner;
        this.captureSession = captureSession;
        this.pendingRequests = list;
    }

    @Override
    public final Object b(a1.b_2.a_2 completerHandle) {
        androidx.camera.view.a_2 cameraController = this.owner;
        p_2 captureSession = this.captureSession;
        List list = this.pendingRequests;
        // Only the owner's non-nullness is checked; the owner is otherwise unused here.
        Objects.requireNonNull(cameraController);
        CaptureCallback eventNewRequestCaptured = new CaptureCallback(completerHandle, captureSession);
        list.add(eventNewRequestCaptured);
        ((x_2) captureSession).l(j0.a_2.a(), eventNewRequestCaptured);
        return "waitForCaptureResult";
    }
}
