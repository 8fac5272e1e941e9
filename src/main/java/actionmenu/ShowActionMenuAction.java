/*
 * Handles a tap on an action menu entry: the tapped list index picks an item from the captured
 * list, the host sheet is dismissed, and the item's ordinal is published as a fragment result.
 */
package actionmenu;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import app.model.ActionMenu;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowActionMenuAction extends kotlin.jvm.internal.Lambda implements Function1 {

   public final ActionMenuFragment host;
   public final ArrayList<ActionMenu> items;

   public ShowActionMenuAction(ActionMenuFragment host, ArrayList<ActionMenu> items) {
      super(1);
      this.host = host;
      this.items = items;
   }

   @Override
   public final Object invoke(Object p) {
      int index = ((Number) p).intValue();
      this.host.dismiss();

      ActionMenuFragment hostFrag = this.host;
      Bundle bundle = new Bundle();
      // An index outside the list throws IndexOutOfBoundsException before any result is set;
      // otherwise the bundle carries the ordinal under "result" for the "request_action_menu"
      // request.
      bundle.putInt("result", this.items.get(index).getOrdinal());
      Unit unit = Unit.INSTANCE;
      FragmentKt.setFragmentResult(hostFrag, "request_action_menu", bundle);

      return unit;
   }

}
