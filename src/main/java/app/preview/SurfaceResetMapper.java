/*
 * Ignores its input and returns the mg.d_2 produced by owner.d.g().
 */
package app.preview;

public final class SurfaceResetMapper implements k0.a_2 {
    public final androidx.camera.view.a_2 owner;

    public SurfaceResetMapper(androidx.camera.view.a_2 cameraController) {
        this.owner = cameraController;
    }

    @Override
    public final mg.d_2 apply(Object obj) {
        return this.owner.d.g();
    }
}
