/*
 * Wraps ShapeData keyframes; createAnimation returns a new AnimatableShapeValue over the same list
 * rather than a keyframe animation object.
 */
package anim.keyframe;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

import app.animation.keyframe.Keyframe;

import java.util.List;

import com.airbnb.lottie.model.content.ShapeData;

import values.BaseKeyframeValue;

public final class TextKeyframes extends BaseKeyframeValue {

   public TextKeyframes(List<Keyframe<ShapeData>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final AnimatableShapeValue createAnimation() {
      return new AnimatableShapeValue((List) this.keyframes);
   }
}
