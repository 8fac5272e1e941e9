/*
 * TextWatcher for the name field. Once the edit text holds at least one character, it puts the
 * field's default outline drawable back. The other two callbacks do nothing.
 */
package app.setup2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanvirix.android.snapcard.R;

import com.lanvirix.android.snapcard.databinding.FragmentSetupNameBinding;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.Nullable;

public final class EmptyBackgroundWatcher implements TextWatcher {

    public final FragmentSetupNameBinding binding;
    public final SetupNameFragment fragment;

    public EmptyBackgroundWatcher(FragmentSetupNameBinding binding, SetupNameFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    // Restores the default outline once the field has text again.
    @Override
    public void afterTextChanged(@Nullable Editable text) {
        // Null or empty text returns early, keeping whatever background the field currently has.
        boolean bool = (text != null) && (text.length() > 0);
        if (!bool) return;

        AppCompatEditText editText = binding.edtName;
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // text changes.
        Context context =  fragment.requireContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_edt_outline_default);
        // Runs on every change that leaves text, not only the first.
        editText.setBackgroundDrawable(drawable);
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
    }
}
