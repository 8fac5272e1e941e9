/*
 * Stand-in for the frame range of Lottie's LottieComposition, whose startFrame and endFrame fields
 * the app's keyframe copy (app.animation.keyframe.Keyframe) reads directly but which the library
 * keeps private. It holds just that range.
 */
package app.animation;

public class Composition {
   public float startFrame;
   public float endFrame;

   public Composition(float startFrame, float endFrame) {
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }
}
