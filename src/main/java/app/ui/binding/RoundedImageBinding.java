/*
 * Keeps a root ConstraintLayout, a RoundedImageView and a plain image view in final fields that
 * the constructor sets once. The RoundedImageView draws its content with rounded corners or as an
 * oval. Nothing here looks views up, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RoundedImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final AppCompatImageView imageView;

    public RoundedImageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RoundedImageView roundedImage,
            @NonNull AppCompatImageView imageView) {
        this.rootLayout = rootLayout;
        this.roundedImage = roundedImage;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
