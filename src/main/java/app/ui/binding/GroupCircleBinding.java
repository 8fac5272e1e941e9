/*
 * Holds the same set of views as CircleImageBinding: a Group, an image, a CircleImageView avatar
 * and a text view under a ConstraintLayout root. It is a separate type, so the two bindings are
 * not interchangeable. The fields are final and set by the constructor, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.base.RootViewProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GroupCircleBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * CircleImageView draws its image cropped to a circle. The field is kept as that type so
     * callers can use its own methods without a cast.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatTextView textView;

    public GroupCircleBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull AppCompatImageView imageView, @NonNull CircleImageView avatar,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.group = group;
        this.imageView = imageView;
        this.avatar = avatar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
