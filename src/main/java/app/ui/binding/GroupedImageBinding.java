/*
 * Holds a root ConstraintLayout with a Group, a RoundedImageView and a text view in final fields
 * that the constructor sets. The Group lets visibility be set at once for all the views it
 * references. Nothing here looks views up, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class GroupedImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final AppCompatTextView textView;

    public GroupedImageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Group group,
            @NonNull RoundedImageView roundedImage,
            @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.group = group;
        this.roundedImage = roundedImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
