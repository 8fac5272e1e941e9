/*
 * Groups one layout's views (a ConstraintLayout root, a circular avatar image and a text view)
 * into final public fields that only the constructor sets. No lookup happens here, since the
 * caller supplies views it has already found, and getRoot returns the stored root for the
 * ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarNameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatTextView textView;

    public AvatarNameBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CircleImageView avatarImage,
            @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
