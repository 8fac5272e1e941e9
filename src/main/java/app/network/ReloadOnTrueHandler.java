/*
 * Boolean callback that asks the fragment to reload its data.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadOnTrueHandler extends Lambda implements Function1 {
   public final NetworkFragment $fragment;

   public ReloadOnTrueHandler(NetworkFragment fragment) {
      super(1);
      this.$fragment = fragment;
   }

   public final Object invoke(Object value) {
      Boolean flag = (Boolean)value;
      NetworkFragment fragment = this.$fragment;
      Boolean reload = Boolean.TRUE;
      // The incoming value is cast to Boolean but not used. TRUE is always passed, so every call
      // triggers a reload, and a non-Boolean argument fails the cast.
      fragment.requestData(reload);
      return Unit.INSTANCE;
   }
}
