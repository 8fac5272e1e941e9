/*
 * Wraps integer keyframes and builds an IntegerKeyframeAnimation over them; the raw List cast
 * hands the inherited keyframes over unchecked. SplitPathValues holds an x and a y list of this
 * type.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import app.animation.keyframe.Keyframe;

import java.util.List;

import values.BaseKeyframeValue;

public final class IntegerKeyframes extends BaseKeyframeValue {
   public IntegerKeyframes(List<Keyframe<Integer>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
      return new IntegerKeyframeAnimation((List) this.keyframes);
   }
}
