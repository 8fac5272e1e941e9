/*
 * Holds the b_2 transform given at construction; the static block only builds a PointF(2,2) and
 * keeps no reference to it.
 */
package app.preview;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import callbacks2.z0_2;

public final class PreviewTransformHolder extends z0_2 {
    @NonNull
    public final androidx.camera.view.b_2 transformInfo;

    static {
        new PointF(2.0f, 2.0f);
    }

    public PreviewTransformHolder(@NonNull androidx.camera.view.b_2 previewTransform) {
        this.transformInfo = previewTransform;
    }
}
