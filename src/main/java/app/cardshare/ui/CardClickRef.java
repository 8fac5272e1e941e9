/*
 * Handles a position click in a SelectCardDialogFragment by storing the matching card in the
 * parent ShareCardFragment and redrawing its card views, then having the dialog refresh its
 * selection. The parent's card list decides which card the index means; the dialog supplies only
 * the index.
 */
package app.cardshare.ui;

import java.util.List;

import app.model.Card;

import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CardClickRef extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public CardClickRef(Object receiver) {
      super(1, receiver, SelectCardDialogFragment.class, "eventCardClicked", "eventCardClicked(I)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      int position = ((Number) o).intValue();
      SelectCardDialogFragment dialog = (SelectCardDialogFragment) this.receiver;
      androidx.fragment.app.Fragment parent = dialog.getParentFragment();
      ShareCardFragment shareFragment;
      if (parent instanceof ShareCardFragment) {
         shareFragment = (ShareCardFragment) parent;
      } else {
         shareFragment = null;
      }

      if (shareFragment != null) {
         List<Card> cards = shareFragment.cards;
         Card selected;
         if (cards != null) {
            // getOrNull gives null for an out-of-range index (position 3 with three cards, for
            // example), which clears both card and cardId instead of throwing.
            selected = CollectionsKt.getOrNull(cards, position);
         } else {
            selected = null;
         }

         shareFragment.card = selected;
         shareFragment.cardId = selected != null ? selected.getId() : null;
         shareFragment.updateCardViews();
      }

      // Runs even when the parent is not a ShareCardFragment, so the dialog refreshes in every
      // case.
      dialog.refreshSelection();
      return Unit.INSTANCE;
   }
}
