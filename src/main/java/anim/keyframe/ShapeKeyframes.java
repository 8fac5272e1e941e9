/*
 * Wraps ScaleXY keyframes and builds a ScaleKeyframeAnimation over them; AnimatableTransform keeps
 * its scale in this type, so scale x and y animate as one pair.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;

import app.animation.keyframe.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

import values.BaseKeyframeValue;

public final class ShapeKeyframes extends BaseKeyframeValue {

   public ShapeKeyframes(List<Keyframe<ScaleXY>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
      return new ScaleKeyframeAnimation((List) this.keyframes);
   }
}
