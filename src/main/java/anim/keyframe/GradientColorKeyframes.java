/*
 * Wraps gradient keyframes and first makes each keyframe's start and end carry the same number of
 * stops, so GradientColorKeyframeAnimation can blend them pairwise. The constructor rewrites the
 * passed list in place with set, so that list must be mutable.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;

import app.animation.keyframe.Keyframe;

import java.util.Arrays;
import java.util.List;

import model.ShapePath;

import values.BaseKeyframeValue;

public final class GradientColorKeyframes extends BaseKeyframeValue {

   public GradientColorKeyframes(List<Keyframe<ShapePath>> keyframes) {
      super(keyframes, 1);

      // Keyframes whose start and end differ in length are resampled onto the merged, de-duplicated positions.
      for(int i = 0; i < keyframes.size(); ++i) {
         Keyframe<ShapePath> gradientKeyframe = keyframes.get(i);
         if (gradientKeyframe.startValue != null && gradientKeyframe.endValue != null) {
            float[] startColors = ((ShapePath)gradientKeyframe.startValue).colors;
            float[] endColors = ((ShapePath)gradientKeyframe.endValue).colors;

            // Equal lengths need no resampling; such keyframes, like those with a null start or
            // end, are written back unchanged at the end of the loop.
            if (startColors.length != endColors.length) {
               int colorsLength = startColors.length + endColors.length;
               float[] startPositions = new float[colorsLength];
               System.arraycopy(startColors, 0, startPositions, 0, startColors.length);
               System.arraycopy(endColors, 0, startPositions, startColors.length, endColors.length);

               // Sorting puts equal values side by side so a single pass can drop repeats; for
               // example, start {0, 0.5, 1} and end {0, 1} merge and sort to {0, 0, 0.5, 1, 1}.
               Arrays.sort(startPositions);
               // NaN never equals any float, so the first value is always kept; the pass then
               // compacts {0, 0.5, 1} at the front of the same array with colorCount 3, and the
               // trailing slots are dropped by copyOfRange.
               float lastPosition = Float.NaN;
               int colorCount = 0;
               for(int colorIndex = 0; colorIndex < colorsLength; ++colorIndex) {
                  if (startPositions[colorIndex] != lastPosition) {
                     startPositions[colorCount++] = startPositions[colorIndex];
                     lastPosition = startPositions[colorIndex];
                  }
               }

               float[] positions = Arrays.copyOfRange(startPositions, 0, colorCount);
               ShapePath startValue = ((ShapePath)gradientKeyframe.startValue).interpolate(positions);
               ShapePath endValue = ((ShapePath)gradientKeyframe.endValue).interpolate(positions);
               gradientKeyframe = new Keyframe<>(startValue, endValue);
               // The list still holds the original keyframe, whose frames and interpolators the
               // resampled one keeps.
               Keyframe<ShapePath> original = keyframes.get(i);
               gradientKeyframe = new Keyframe<>(original.composition, startValue, endValue, original.interpolator, original.xInterpolator, original.yInterpolator, original.startFrame, original.endFrame);
            }
         }

         keyframes.set(i, gradientKeyframe);
      }
   }

   @Override
   public final BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
      return new GradientColorKeyframeAnimation((List) this.keyframes);
   }
}
