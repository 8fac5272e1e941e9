/*
 * Text-change callback that forwards the new URL text to the fragment's handleUpdateCardContent.
 */
package app.cardadd.youtube;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UrlChangeHandler extends Lambda implements Function1 {
   public final CardAddYoutubeFragment $fragment;

   public UrlChangeHandler(CardAddYoutubeFragment fragment) {
      super(1);
      this.$fragment = fragment;
   }

   public final Object invoke(Object text) {
      // The cast requires a String, and null passes through.
      this.$fragment.handleUpdateCardContent((String)text);
      return Unit.INSTANCE;
   }
}
