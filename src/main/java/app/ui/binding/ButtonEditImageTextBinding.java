/*
 * Keeps final references to six views of one layout: a ConstraintLayout root, a button, a nested
 * ConstraintLayout, an edit field, an image and a text view. The constructor only stores what the
 * caller passes, and getRoot returns the outer root, which is the view to attach, not the nested
 * container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonEditImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton button;

    /**
     * A second ConstraintLayout inside the root; it is distinct from rootLayout, which is the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public ButtonEditImageTextBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton button,
            @NonNull ConstraintLayout containerLayout,
            @NonNull AppCompatEditText editText,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.containerLayout = containerLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
