/*
 * Enables the add-contact screen's search button only while the watched text has a non-whitespace
 * character. The other two TextWatcher callbacks do nothing, so the check runs once per finished
 * edit.
 */
package app.addcontact.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvirix.android.snapcard.databinding.FragmentAddContactBinding;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class ButtonEnableTrimWatcher implements TextWatcher {

   public final FragmentAddContactBinding binding;


   public ButtonEnableTrimWatcher(FragmentAddContactBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void afterTextChanged(@Nullable Editable s) {
      View button = this.binding.imgSearch;
      boolean enabled;
      // A null Editable, or text that is empty or whitespace only, disables the button: "  " gives
      // false, while " a " gives true.
      if(s != null) {
         String text = s.toString();
         if(text != null && !StringsKt.isBlank(text)) {
            enabled = true;
         } else {
            enabled = false;
         }
      } else {
         enabled = false;
      }

      button.setEnabled(enabled);
   }

   @Override
   public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
   }
}
