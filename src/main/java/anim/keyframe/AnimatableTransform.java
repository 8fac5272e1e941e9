/*
 * Holds the keyframed parts of a layer transform (position, anchor, scale, rotation, opacity,
 * start and end opacity, skew and skew angle) as one immutable content model. Every field may be
 * null, and the no-argument constructor leaves all nine unset.
 */
package anim.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.model.content.ContentModel;

public final class AnimatableTransform implements ContentModel {
   /**
    * Position arrives as StaticKeyframes, which chooses a point or a path animation from its first
    * keyframe.
    */
   public final StaticKeyframes position;
   public final AnimatableValue<PointF, PointF> anchor;
   public final ShapeKeyframes scale;
   public final OpacityKeyframes opacity;
   public final FloatKeyframes rotation;
   public final FloatKeyframes startOpacity;
   public final FloatKeyframes endOpacity;
   public final FloatKeyframes skew;
   public final FloatKeyframes skewAngle;

   public AnimatableTransform() {
      this(null, null, null, null, null, null, null, null, null);
   }

   /**
    * The parameters put rotation before opacity, the reverse of the field order, so positional
    * callers must pass them in this order.
    */
   public AnimatableTransform(StaticKeyframes position, AnimatableValue<PointF, PointF> anchor
                       , ShapeKeyframes scale, FloatKeyframes rotation, OpacityKeyframes opacity
                       , FloatKeyframes startOpacity, FloatKeyframes endOpacity, FloatKeyframes skew
                       , FloatKeyframes skewAngle) {
      this.position = position;
      this.anchor = anchor;
      this.scale = scale;
      this.rotation = rotation;
      this.opacity = opacity;
      this.startOpacity = startOpacity;
      this.endOpacity = endOpacity;
      this.skew = skew;
      this.skewAngle = skewAngle;
   }

   @Override
   public final Content toContent(LottieDrawable drawable, LottieComposition layerContext, BaseLayer baseLayer) {
      return null;
   }
}
