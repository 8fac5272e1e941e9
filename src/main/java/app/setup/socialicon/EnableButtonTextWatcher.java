/*
 * Enables the save button in the add-social-icon binding only while the watched text is non-empty.
 * The before and on-change callbacks are empty, so all the work happens after each edit.
 */
package app.setup.socialicon;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvirix.android.snapcard.databinding.FragmentAddSocialIconBinding;

import org.jetbrains.annotations.Nullable;

public final class EnableButtonTextWatcher implements TextWatcher {
    public final FragmentAddSocialIconBinding binding;

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    public EnableButtonTextWatcher(FragmentAddSocialIconBinding fragmentAddSocialIconBinding) {
        this.binding = fragmentAddSocialIconBinding;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // Null or zero-length text leaves this false and disables tvSave; a single character such
        // as "a" enables it.
        boolean z = false;
        if (editable != null && editable.length() > 0) {
            z = true;
        }
        this.binding.tvSave.setEnabled(z);
    }
}
