/*
 * Handles new transformation info for a surface request. It derives a flag from the camera's
 * o().f() value and copies the info and the request size into the PreviewView's transform object
 * o. It then sets the view's p flag and calls b() on the view.
 */
package app.preview;

import android.util.Size;

import app.previewview.PreviewView;
import androidx.camera.view.PreviewView$a;

import callbacks2.t1_2;
import callbacks2.w0_2;

import app.events.y_2;

import java.util.Objects;

public final class PreviewStateListener implements t1_2.e_2 {
    public final PreviewView$a listenerContext;
    public final y_2 cameraInfo;
    public final t1_2 surfaceRequest;

    public PreviewStateListener(PreviewView$a listener, y_2 eventHolder, t1_2 surfaceRequest) {
        this.listenerContext = listener;
        this.cameraInfo = eventHolder;
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final void a(t1_2.d_2 transformationInfo) {
        PreviewView$a listenerContext = this.listenerContext;
        y_2 cameraInfo = this.cameraInfo;
        t1_2 surfaceRequest = this.surfaceRequest;
        Objects.requireNonNull(listenerContext);
        Objects.toString(transformationInfo);
        w0_2.a("PreviewView", 3);
        Integer value = cameraInfo.o().f();
        // The flag is true when the value is null or 0 and false for any other value; a null value
        // is also logged.
        boolean isZeroOrMissing;
        if (value == null) {
            w0_2.a("PreviewView", 5);
            isZeroOrMissing = true;
        } else if (value.intValue() != 0) {
            isZeroOrMissing = false;
        } else {
            isZeroOrMissing = true;
        }
        androidx.camera.view.b_2 transform = listenerContext.this$0.o;
        Size size = surfaceRequest.b;
        Objects.requireNonNull(transform);
        Objects.toString(transformationInfo);
        Objects.toString(size);
        w0_2.a("PreviewTransform", 3);
        transform.b = transformationInfo.a();
        transform.c = transformationInfo.c();
        transform.e = transformationInfo.e();
        transform.a = size;
        transform.f = isZeroOrMissing;
        transform.g = transformationInfo.f();
        transform.d = transformationInfo.d();
        // p ends up false only when e() is not -1 and the view's implementation b is null or not a
        // d_2. For example, an e() of 90 with a d_2 implementation gives true.
        if (transformationInfo.e() != -1) {
            PreviewView previewView = listenerContext.this$0;
            androidx.camera.view.c_2 previewImpl = previewView.b;
            if (previewImpl == null || !(previewImpl instanceof androidx.camera.view.d_2)) {
                previewView.p = false;
            } else {
                listenerContext.this$0.p = true;
            }
        } else {
            listenerContext.this$0.p = true;
        }
        listenerContext.this$0.b();
    }
}
