/*
 * Binds a ShareCardFragment as receiver and forwards each one-argument call to
 * ShareCardFragment.handleShareAction, converting the Number argument to an int and returning
 * Unit.
 */
package app.cardshare.ui;

import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareActionClickRef extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public ShareActionClickRef(Object receiver) {
      super(1, receiver, ShareCardFragment.class, "eventActionClicked", "eventActionClicked(I)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      // A null argument throws NullPointerException when it is unboxed.
      ShareCardFragment.handleShareAction((ShareCardFragment)this.receiver, ((Number)o).intValue());
      return Unit.INSTANCE;
   }
}
