/*
 * Text-change callback that forwards the new title text to the fragment's handleCreateCardContent.
 */
package app.cardadd.youtube;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleChangeHandler extends Lambda implements Function1 {
   public final CardAddYoutubeFragment $fragment;

   public TitleChangeHandler(CardAddYoutubeFragment fragment) {
      super(1);
      this.$fragment = fragment;
   }

   public final Object invoke(Object text) {
      // The cast requires a String, and null passes through.
      this.$fragment.handleCreateCardContent((String)text);
      return Unit.INSTANCE;
   }
}
