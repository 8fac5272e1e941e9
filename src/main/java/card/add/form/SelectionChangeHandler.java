/*
 * Selection callback for ContactFormFieldAdapter. It calls the adapter's optional onItemSelected
 * listener first, then the adapter's own onSelectionChanged, passing both the same position.
 */
package card.add.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionChangeHandler extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Integer, Unit> {
   public final ContactFormFieldAdapter owner;

   public SelectionChangeHandler(ContactFormFieldAdapter adapter) {
      super(1);
      this.owner = adapter;
   }

   @Override
   public final Unit invoke(Integer o) {
      int position = ((Number) o).intValue();
      Function1 listener = this.owner.getOnItemSelected();
      if (listener != null) {
         listener.invoke(position);
      }

      // Runs whether or not a listener is set.
      this.owner.onSelectionChanged(position);
      return Unit.INSTANCE;
   }
}
