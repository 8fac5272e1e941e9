/*
 * Holds direct references to three views of one layout: a ConstraintLayout root, a circular image
 * and a text view, all passed in by the caller. The object only stores them, and getRoot hands
 * back the root so the ViewBinding contract can attach or show the whole tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatTextView textView;

    public AvatarLabelBinding(@NonNull ConstraintLayout rootLayout,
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
