/*
 * Zero-argument callback whose invoke just returns Unit.INSTANCE; the static INSTANCE gives
 * callers one shared object to pass around.
 */
package app.ui.util;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback.
public final class ReturnUnitActionTwo extends Lambda implements Function0 {

   public static final ReturnUnitActionTwo INSTANCE = new ReturnUnitActionTwo();


   public ReturnUnitActionTwo() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
