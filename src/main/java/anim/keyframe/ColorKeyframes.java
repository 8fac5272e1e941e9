package anim.keyframe;

import animations.BaseKeyframeAnimation;
import animations.ColorKeyframeAnimation;

import app.animation.keyframe.Keyframe;

import java.util.List;

import value.ColorValue;

import values.BaseKeyframeValue;

public final class ColorKeyframes extends BaseKeyframeValue {

   public ColorKeyframes(List<Keyframe<ColorValue>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final BaseKeyframeAnimation createAnimation() {
      return new ColorKeyframeAnimation((List) this.keyframes);
   }
}
