package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for its layout.
 */

public final class ProfileItemBinding implements ViewBinding {

    /**
     * Every field is final, so the binding stays fixed to the views passed at construction.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Arguments are positional and two share a type. Swapping firstText and secondText compiles
     * but binds the wrong views.
     */
    public ProfileItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatImageView image,
                               @NonNull AppCompatTextView firstText,
                               @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
