/*
 * Collects one layout's button, edit field, circular avatar, image and text view under its root
 * ConstraintLayout into final public fields. The constructor stores the six references exactly as
 * given, with no lookup or check, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileEditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * CircleImageView draws its image clipped to a circle, and it is kept apart from the plain
     * imageView below.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public ProfileEditBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton button,
            @NonNull AppCompatEditText editText,
            @NonNull CircleImageView avatarImage,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.editText = editText;
        this.avatarImage = avatarImage;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
