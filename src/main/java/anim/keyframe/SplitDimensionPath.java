/*
 * Animates a point whose x and y come from two independent float keyframe lists, combining them
 * into a single PointF animation.
 */
package anim.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class SplitDimensionPath implements AnimatableValue<PointF, PointF> {
   public final FloatKeyframes xAnimation;
   public final FloatKeyframes yAnimation;

   public SplitDimensionPath(FloatKeyframes xAnimation, FloatKeyframes yAnimation) {
      this.xAnimation = xAnimation;
      this.yAnimation = yAnimation;
   }

   @Override
   public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
      // Each axis gets its own FloatKeyframeAnimation before the two are paired.
      return new SplitDimensionPathKeyframeAnimation(this.xAnimation.createAnimation(), this.yAnimation.createAnimation());
   }

   @Override
   public final List<Keyframe<PointF>> getKeyframes() {
      // No single keyframe list exists for the combined point, so asking for one always throws.
      throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
   }

   @Override
   public final boolean isStatic() {
      // Static only when both axes are static; a single moving axis makes the point animate.
      return this.xAnimation.isStatic() && this.yAnimation.isStatic();
   }
}
