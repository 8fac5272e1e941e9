/*
 * Binds one layout's root ConstraintLayout to a button, an image and two text views, each held in
 * a final public field. The constructor only copies the references it is given, so any lookup by
 * id must happen before it is called, and getRoot returns the root for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public ButtonImageTextBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton button,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as rootLayout, typed as View to satisfy ViewBinding.
        return rootLayout;
    }

}
