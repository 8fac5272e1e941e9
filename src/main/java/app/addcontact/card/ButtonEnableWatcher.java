/*
 * Keeps the add-contact search button enabled only while the edited text holds at least one
 * non-whitespace character, checking again after every change.
 */
package app.addcontact.card;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvirix.android.snapcard.databinding.FragmentAddContactBinding;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class ButtonEnableWatcher implements TextWatcher {

   public final FragmentAddContactBinding binding;


   public ButtonEnableWatcher(FragmentAddContactBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void afterTextChanged(@Nullable Editable s) {
      // isBlank also covers empty text, so "" and "\t " both disable the button, and a null
      // Editable disables it too.
      this.binding.imgSearch.setEnabled(s != null && !StringsKt.isBlank(s));
   }

   @Override
   public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
   }
}
