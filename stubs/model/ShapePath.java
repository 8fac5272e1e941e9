/*
 * Stand-in for the gradient colour value of Lottie (com.airbnb.lottie.model.content.GradientColor)
 * as the app's copy of its gradient keyframes (anim.keyframe.GradientColorKeyframes) reads it: the
 * library keeps the stop positions in a private field, which the copy reads as colors, and
 * interpolate resamples the gradient onto other positions (GradientColor.copyWithPositions).
 */
package model;

import com.airbnb.lottie.model.content.GradientColor;

public final class ShapePath extends GradientColor {
   public final float[] colors;

   public ShapePath(float[] positions, int[] colors) {
      super(positions, colors);
      this.colors = positions;
   }

   public ShapePath interpolate(float[] positions) {
      GradientColor resampled = copyWithPositions(positions);
      return new ShapePath(resampled.getPositions(), resampled.getColors());
   }
}
