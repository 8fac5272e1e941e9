/*
 * Stand-in for CameraX's PreviewView surface provider (the anonymous PreviewView$1 in camera-view)
 * under the name the app's copied preview callbacks import (PreviewView$a): this$0 is the preview
 * view whose state it changes (app.previewview.PreviewView, the stand-in for its internals).
 */
package androidx.camera.view;

public class PreviewView$a {
    public final app.previewview.PreviewView this$0;

    public PreviewView$a(app.previewview.PreviewView previewView) {
        this.this$0 = previewView;
    }
}
