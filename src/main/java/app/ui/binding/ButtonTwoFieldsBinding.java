/*
 * Pairs one button with two edit fields and the root ConstraintLayout of a layout, keeping each in
 * a final public field. Only the constructor sets these fields and they are never replaced, so the
 * binding refers to the same views for its whole life, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonTwoFieldsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatEditText firstEditText;

    @NonNull
    public final AppCompatEditText secondEditText;

    public ButtonTwoFieldsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton button,
            @NonNull AppCompatEditText firstEditText,
            @NonNull AppCompatEditText secondEditText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
