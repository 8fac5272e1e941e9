/*
 * Mutable pair of horizontal and vertical scale factors, 1 by 1 by default; toString prints them
 * like 2.0x0.5.
 */
package app.animation.keyframe;

public final class ScaleXY {
    public float width;
    public float height;

    public ScaleXY() {
        this.width = 1f;
        this.height = 1f;
    }

    public ScaleXY(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
