/*
 * Keeps the binding's tvSave button enabled exactly when the edited text has at least one
 * character, updating it after every change; the other two TextWatcher callbacks are empty.
 */
package app.setup.socialicon;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvirix.android.snapcard.databinding.FragmentAddSocialIconBinding;

import org.jetbrains.annotations.Nullable;

public final class EnableButtonWatcher implements TextWatcher {
    public final FragmentAddSocialIconBinding binding;

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    public EnableButtonWatcher(FragmentAddSocialIconBinding fragmentAddSocialIconBinding) {
        this.binding = fragmentAddSocialIconBinding;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // Null or empty text keeps this false and disables the button, for example after the last
        // character is deleted.
        boolean z = false;
        if (editable != null && editable.length() > 0) {
            z = true;
        }
        this.binding.tvSave.setEnabled(z);
    }
}
