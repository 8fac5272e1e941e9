/*
 * Callback that copies the id from CardChangeStatusLiveData's current pair into the card-switch
 * dialog's selectedCardId, ignoring its own argument.
 */
package app.card.change;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionNameLoader extends Lambda implements Function1 {

   public final CardSwitchDialogFragment fragment;


   public SessionNameLoader(CardSwitchDialogFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object sessionNameId) {
      CardSwitchDialogFragment target = this.fragment;
      Pair<String, String> pair = CardChangeStatusLiveData.Companion.get().getCurrentPair();
      String first;
      // No current pair, or a null first element, stores "" instead.
      if(pair == null || (first = pair.getFirst()) == null) {
         first = "";
      }

      target.selectedCardId = first;
      return Unit.INSTANCE;
   }
}
