/*
 * Wraps a list of integer color keyframes and turns it into a ColorKeyframeAnimation that
 * interpolates between them.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;

import app.animation.keyframe.Keyframe;

import java.util.List;

import values.BaseKeyframeValue;

public final class ColorKeyframes extends BaseKeyframeValue {

   public ColorKeyframes(List<Keyframe<Integer>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final BaseKeyframeAnimation createAnimation() {
      // The raw List cast passes the inherited keyframes to the animation constructor without
      // generic checks.
      return new ColorKeyframeAnimation((List) this.keyframes);
   }
}
