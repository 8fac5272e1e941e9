/*
 * Holds a keyframe list as a raw Object and serves it as an animatable point value. The first
 * keyframe decides the animation: a static one yields a PointKeyframeAnimation, any other a
 * PathKeyframeAnimation, and an empty list makes createAnimation throw at get(0).
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import app.animation.keyframe.Keyframe;

import java.util.List;

public final class StaticKeyframes implements AnimatableValue {
   public Object value;

   public StaticKeyframes(Object value) {
      this.value = value;
   }

   @Override
   public final BaseKeyframeAnimation createAnimation() {
      return ((Keyframe)((List)this.value).get(0)).isStatic() ?
          new PointKeyframeAnimation((List)this.value) :
          new PathKeyframeAnimation((List)this.value);
   }

   @Override
   public final List getKeyframes() {
      return (List)this.value;
   }

   @Override
   public final boolean isStatic() {
      // The size test short-circuits, so an empty list reports false instead of throwing.
      return ((List)value).size() == 1 && ((Keyframe)((List)this.value).get(0)).isStatic();
   }
}
