/*
 * Wraps PointF keyframes and builds a PointKeyframeAnimation that interpolates x and y of each
 * point together, unlike the split axes of SplitDimensionPath.
 */
package anim.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import app.animation.keyframe.Keyframe;

import java.util.List;

import values.BaseKeyframeValue;

public final class PointKeyframes extends BaseKeyframeValue {
   public PointKeyframes(List<Keyframe<PointF>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
      return new PointKeyframeAnimation((List) this.keyframes);
   }
}
