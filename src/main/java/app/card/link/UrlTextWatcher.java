/*
 * Validates the link URL field as the user types. Text accepted by isValidUrl gets the outline
 * background and anything else the error background, then the fragment refreshes its save button.
 */
package app.card.link;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvirix.android.snapcard.R;

import app.ui.binding.SettingsTabsPagerBinding;
import app.ui.util.TextUtils2Kt;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.Nullable;

public final class UrlTextWatcher implements TextWatcher {
    public final SettingsTabsPagerBinding binding;
    public final CardAddLinkFragment fragment;

    public UrlTextWatcher(SettingsTabsPagerBinding binding, CardAddLinkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        View view;
        Context context;
        int backgroundRes;
        // Checks the URL field's current text, not the editable argument; the rule for a valid URL
        // is set by isValidUrl.
        if (TextUtils2Kt.isValidUrl(String.valueOf(this.binding.secondEditText.getText()))) {
            view = this.binding.secondEditText;
            context = fragment.requireContext();
            backgroundRes = R.drawable.bg_edt_outline;
        } else {
            view = binding.secondEditText;
            context = fragment.requireContext();
            backgroundRes = R.drawable.bg_edt_error;
        }
        view.setBackground(ContextCompat.getDrawable(context, backgroundRes));
        // Runs after every edit, valid or not, so the save button reflects the latest URL text.
        this.fragment.updateSaveButton();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
