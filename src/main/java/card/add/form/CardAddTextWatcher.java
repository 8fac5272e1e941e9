/*
 * Text listener that makes a CardAddFormFragment recompute its submit state after every edit. Only
 * afterTextChanged acts, and it ignores the Editable, so a null argument still triggers the
 * update.
 */
package card.add.form;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class CardAddTextWatcher implements TextWatcher {
    public final CardAddFormFragment fragment;

    public CardAddTextWatcher(final CardAddFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(@Nullable final Editable editable) {
        this.fragment.updateSubmitState();
    }

    /**
     * Left empty on purpose; the submit-state update waits for afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(@Nullable final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(@Nullable final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
