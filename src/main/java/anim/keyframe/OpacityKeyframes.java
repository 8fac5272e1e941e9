/*
 * Wraps the integer keyframes AnimatableTransform uses for opacity and animates them with a plain
 * IntegerKeyframeAnimation, so values interpolate as whole numbers with no further clamping here.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import app.animation.keyframe.Keyframe;

import java.util.List;

import values.BaseKeyframeValue;

public final class OpacityKeyframes extends BaseKeyframeValue {

   public OpacityKeyframes(List<Keyframe<Integer>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
      return new IntegerKeyframeAnimation((List) this.keyframes);
   }
}
