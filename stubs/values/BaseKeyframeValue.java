/*
 * Stand-in for Lottie's BaseAnimatableValue (com.airbnb.lottie.model.animatable), which the library
 * keeps package-private. It holds the keyframe list the app's keyframe values (anim.keyframe) build
 * their animations over, and answers getKeyframes/isStatic as the library's does. The list may hold
 * the app's own keyframes (app.animation.keyframe.Keyframe) or Lottie's. It does not declare
 * Lottie's AnimatableValue: the copies' createAnimation returns a keyframe animation in most of them
 * but an AnimatableShapeValue in TextKeyframes, so it is declared here with the widest return type.
 */
package values;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public abstract class BaseKeyframeValue<V, O> {
   public final List keyframes;
   public final int kind;

   protected BaseKeyframeValue(List keyframes, int kind) {
      this.keyframes = keyframes;
      this.kind = kind;
   }

   public abstract Object createAnimation();

   public List<Keyframe<V>> getKeyframes() {
      return (List<Keyframe<V>>) keyframes;
   }

   public boolean isStatic() {
      if (keyframes.isEmpty()) {
         return true;
      }
      if (keyframes.size() != 1) {
         return false;
      }
      Object first = keyframes.get(0);
      if (first instanceof Keyframe) {
         return ((Keyframe) first).isStatic();
      }
      // The app's own keyframe (app.animation.keyframe.Keyframe) has the same isStatic().
      try {
         return (Boolean) first.getClass().getMethod("isStatic").invoke(first);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
