/*
 * Helper of the app's copy of Lottie's paint (app.graphics.AlphaPaint, a copy of LPaint): an alpha
 * is kept within 0..255 before it is set, as LPaint does with MiscUtils.clamp(alpha, 0, 255).
 */
package util;

import com.airbnb.lottie.utils.MiscUtils;

public final class AlphaUtils {
   private AlphaUtils() {
   }

   public static int coerceAlpha(int alpha) {
      return MiscUtils.clamp(alpha, 0, 255);
   }
}
