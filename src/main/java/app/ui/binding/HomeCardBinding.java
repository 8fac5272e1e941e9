/*
 * Exposes a home card's root layout, one button, three images and three text labels as final
 * public fields. Instances come only from the constructor, which receives views the caller has
 * already found. The class never inflates or searches a layout itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for its layout.
 */
public final class HomeCardBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * The three images and the three texts are each passed as runs of the same type. Their order
     * must match firstImage to thirdImage and firstText to thirdText, because a mix-up still
     * compiles.
     */
    public HomeCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatButton actionButton,
                              @NonNull AppCompatImageView firstImage,
                              @NonNull AppCompatImageView secondImage,
                              @NonNull AppCompatImageView thirdImage,
                              @NonNull AppCompatTextView firstText,
                              @NonNull AppCompatTextView secondText,
                              @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root card layout as a View.
        return rootView;
    }

}
