/*
 * Function reference bound to a CardFieldFragment. It flips the required flag of the form field at
 * the clicked position in the fragment's card view model's form fields.
 */
package card.add.form;

import app.model.FormField;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RequiredClickRef extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
   public RequiredClickRef(Object receiver) {
      super(1, receiver, CardFieldFragment.class, "eventRequiredClicked", "eventRequiredClicked(I)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      int position = ((Number) o).intValue();
      CardFieldFragment fieldFragment = (CardFieldFragment) this.receiver;
      // getOrNull turns an out-of-range position into a no-op: with two fields, position 2 finds
      // null and nothing changes.
      FormField field = (FormField) CollectionsKt.getOrNull(fieldFragment.getCardViewModel().getFormFields(), position);
      if (field != null) {
         boolean required;
         if (!field.getRequired()) {
            required = true;
         } else {
            required = false;
         }

         field.setRequired(required);
      }

      return Unit.INSTANCE;
   }
}
