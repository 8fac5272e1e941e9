/*
 * Validates the link title field as the user types. A non-empty title gets the outline background,
 * an empty one the error background, and the fragment's save button state is refreshed after each
 * change.
 */
package app.card.link;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvirix.android.snapcard.R;

import app.ui.binding.SettingsTabsPagerBinding;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.Nullable;

public final class TitleTextWatcher implements TextWatcher {
    public final SettingsTabsPagerBinding binding;
    public final CardAddLinkFragment fragment;

    public TitleTextWatcher(SettingsTabsPagerBinding binding, CardAddLinkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        View view;
        Context context;
        int backgroundRes;
        // Reads the title field directly, not the editable argument; a single space has length 1
        // and counts as filled, while an empty field gets bg_edt_error.
        if (String.valueOf(this.binding.firstEditText.getText()).length() > 0) {
            view = this.binding.firstEditText;
            context = fragment.requireContext();
            backgroundRes = R.drawable.bg_edt_outline;
        } else {
            view = binding.firstEditText;
            context = fragment.requireContext();
            backgroundRes = R.drawable.bg_edt_error;
        }
        view.setBackground(ContextCompat.getDrawable(context, backgroundRes));
        // Called after every edit, valid or not, so the save button follows the latest text.
        this.fragment.updateSaveButton();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
