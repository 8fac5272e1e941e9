/*
 * One-argument Kotlin function that casts its argument to String and forwards it, null included,
 * to the fragment's editConnection, then returns Unit.
 */
package app.ui.editconnection;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlCallback extends Lambda implements Function1 {
   public final EditConnectionFragment fragment;

   public UrlCallback(EditConnectionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      String url = (String) value;
      EditConnectionFragment target = this.fragment;
      target.editConnection(url);
      return Unit.INSTANCE;
   }
}
