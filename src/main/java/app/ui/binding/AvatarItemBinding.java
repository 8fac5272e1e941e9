/*
 * Groups the root layout, a circular avatar image and a name label of one avatar item so callers
 * can reach them as fields; it is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Type-safe view binding for its layout.
 */
public final class AvatarItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Stores the three views as given, with no lookup or null check.
     */
    public AvatarItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull CircleImageView avatar,
                              @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout as a View.
        return rootView;
    }

}
