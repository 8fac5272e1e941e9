/*
 * Wraps float keyframes and builds a FloatKeyframeAnimation over them; SplitDimensionPath pairs
 * two of these for separate x and y motion.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import app.animation.keyframe.Keyframe;

import java.util.List;

import values.BaseKeyframeValue;

public final class FloatKeyframes extends BaseKeyframeValue {
   public FloatKeyframes(List<Keyframe<Float>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final BaseKeyframeAnimation<Float, Float> createAnimation() {
      return new FloatKeyframeAnimation((List) this.keyframes);
   }
}
