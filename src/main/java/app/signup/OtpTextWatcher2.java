/*
 * Enables the OTP submit button only while the entered text is exactly six characters long, and
 * checks again after every edit.
 */
package app.signup;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

import app.ui.binding.OtpVerifyBinding;

public final class OtpTextWatcher2 implements TextWatcher {
    public final OtpVerifyBinding binding;

    public OtpTextWatcher2(OtpVerifyBinding binding) {
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        // A null Editable disables the button. For example, 5 or 7 characters disable it and 6
        // enables it.
        this.binding.submitButton.setEnabled(editable != null && editable.length() == 6);
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }
}
