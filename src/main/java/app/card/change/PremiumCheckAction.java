/*
 * Callback for the card-switch dialog that opens the create-card dialog and then asks a
 * MainActivity host to refresh all its fragments. This only happens when the PaywallState
 * singleton exists and its enabled flag is set; the position argument is ignored.
 */
package app.card.change;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.main.MainActivity;

import com.lanvirix.android.snapcard.ui.paywall.PaywallState;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PremiumCheckAction extends Lambda implements Function1 {

   public final CardSwitchDialogFragment fragment;


   public PremiumCheckAction(CardSwitchDialogFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object position) {
      PaywallState paywallState = PaywallState.Companion.getInstance();
      boolean premium;
      // A missing PaywallState counts as not enabled, so nothing happens at all.
      if(paywallState != null) {
         premium = paywallState.enabled;
      } else {
         premium = false;
      }

      if(premium) {
         this.fragment.showCreateDialog();
         FragmentActivity activity = this.fragment.getActivity();
         Object candidate = activity;
         if(!(activity instanceof MainActivity)) {
            candidate = null;
         }

         MainActivity context = (MainActivity)candidate;
         if(context != null) {
            context.refreshAllFragments();
         }
      }

      return Unit.INSTANCE;
   }
}
