/*
 * Holds typed references to a ConstraintLayout root, a CircleImageView and an AppCompatTextView
 * from one layout, so callers reach these views through fields instead of looking them up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Stores the arguments as given; nothing here looks views up or checks for null, so the
     * references are exactly what the caller passes.
     */
    public AvatarTextBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
