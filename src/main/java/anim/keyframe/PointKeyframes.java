package anim.keyframe;

import android.graphics.PointF;

import animations.BaseKeyframeAnimation;
import animations.ListKeyframeAnimation;

import app.animation.keyframe.Keyframe;

import java.util.List;

import values.BaseKeyframeValue;

/**
 * Keyframe value for points, animated by a ListKeyframeAnimation over the stored list.
 */
public final class PointKeyframes extends BaseKeyframeValue {
   public PointKeyframes(List<Keyframe<PointF>> keyframes) {
      super(keyframes, 1);
   }

   @Override
   public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
      // Each call builds a new animation over the same keyframe list; the raw cast only drops the
      // generic type.
      return new ListKeyframeAnimation((List) this.keyframes);
   }
}
