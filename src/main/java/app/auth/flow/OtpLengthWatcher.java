/*
 * Enables the OTP continue button only while the field holds exactly six characters.
 */
package app.auth.flow;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvirix.android.snapcard.databinding.FragmentOtpBinding;

import org.jetbrains.annotations.Nullable;

public final class OtpLengthWatcher implements TextWatcher {
    public final FragmentOtpBinding binding;

    public OtpLengthWatcher(FragmentOtpBinding binding) {
        this.binding = binding;
    }

    // Submitting is only possible once a 6-character code has been entered.
    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        // A null Editable counts as not ready; 5 or 7 characters both leave the button disabled.
        this.binding.btnContinue.setEnabled(s != null && s.length() == 6);
    }

    /**
     * Only the final text matters, so the other callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
