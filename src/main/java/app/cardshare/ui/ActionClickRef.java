/*
 * Adapts a one-argument Kotlin callback to ShareCardFragment.handleShareAction, passing the bound
 * fragment and the argument converted to an int, then returns Unit.
 */
package app.cardshare.ui;

import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionClickRef extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public ActionClickRef(Object receiver) {
      super(1, receiver, ShareCardFragment.class, "eventActionClicked", "eventActionClicked(I)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      // A null argument makes intValue() throw NullPointerException, and a non-Number argument
      // fails the cast.
      ShareCardFragment.handleShareAction((ShareCardFragment)this.receiver, ((Number)o).intValue());
      return Unit.INSTANCE;
   }
}
