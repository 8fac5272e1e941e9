package anim.keyframe;

import android.graphics.PointF;

import animations.BaseKeyframeAnimation;
import animations.SplitDimensionPathAnimation;

import app.animation.keyframe.Keyframe;

import java.util.List;

/**
 * Point value whose x and y are animated by two separate float keyframe lists.
 */
public final class SplitDimensionPath implements AnimatableValue<PointF, PointF> {
   public final FloatKeyframes xAnimation;
   public final FloatKeyframes yAnimation;

   public SplitDimensionPath(FloatKeyframes xAnimation, FloatKeyframes yAnimation) {
      this.xAnimation = xAnimation;
      this.yAnimation = yAnimation;
   }

   @Override
   public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
      // Each axis gets its own animation, and the two are combined into one point animation.
      return new SplitDimensionPathAnimation(this.xAnimation.createAnimation(), this.yAnimation.createAnimation());
   }

   @Override
   public final List<Keyframe<PointF>> getKeyframes() {
      // There is no single keyframe list for the combined point. Callers must read xAnimation and
      // yAnimation instead.
      throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
   }

   @Override
   public final boolean isStatic() {
      // Static only if both axes are static.
      return this.xAnimation.isStatic() && this.yAnimation.isStatic();
   }
}
