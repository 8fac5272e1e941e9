/*
 * Holds two image views and an inner ConstraintLayout container under the root ConstraintLayout
 * that getRoot returns. The constructor stores each of them once in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.RootViewProvider;

public final class TwoImageContainerBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The two images share a type, as do container and rootView, so argument order is the only
     * thing keeping each reference in its intended field.
     */
    public TwoImageContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
