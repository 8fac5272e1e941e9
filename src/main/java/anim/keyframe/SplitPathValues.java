/*
 * Groups integer and float keyframe lists for x and y into one immutable record; nothing here ties
 * the four together or checks them for null.
 */
package anim.keyframe;

public final class SplitPathValues {
   public final IntegerKeyframes xKeyframes;
   public final IntegerKeyframes yKeyframes;
   public final FloatKeyframes xFloatKeyframes;
   public final FloatKeyframes yFloatKeyframes;

   public SplitPathValues(IntegerKeyframes xKeyframes, IntegerKeyframes yKeyframes, FloatKeyframes xFloatKeyframes, FloatKeyframes yFloatKeyframes) {
      this.xKeyframes = xKeyframes;
      this.yKeyframes = yKeyframes;
      this.xFloatKeyframes = xFloatKeyframes;
      this.yFloatKeyframes = yFloatKeyframes;
   }
}
