/*
 * Keeps four edit fields, a circular avatar image and one image view under a root
 * ConstraintLayout, each as a final public field. The constructor takes the views in that order
 * and only stores them, so passing two edit fields in swapped positions would silently swap their
 * fields. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * These fields are numbered only by position; nothing in this type says which input each one
     * holds.
     */
    @NonNull
    public final AppCompatEditText firstEditText;

    @NonNull
    public final AppCompatEditText secondEditText;

    @NonNull
    public final AppCompatEditText thirdEditText;

    @NonNull
    public final AppCompatEditText fourthEditText;

    /**
     * The circular avatar is held separately from the plain imageView.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView imageView;

    public ProfileFormBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatEditText firstEditText,
            @NonNull AppCompatEditText secondEditText,
            @NonNull AppCompatEditText thirdEditText,
            @NonNull AppCompatEditText fourthEditText,
            @NonNull CircleImageView avatarImage,
            @NonNull AppCompatImageView imageView) {
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.avatarImage = avatarImage;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
