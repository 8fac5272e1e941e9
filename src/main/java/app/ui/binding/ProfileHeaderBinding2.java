/*
 * Holds a ShapeableImageView, an AppCompatImageView and three AppCompatTextViews under one
 * ConstraintLayout root, stored once by the constructor and read through public final fields, with
 * getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileHeaderBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * image is a ShapeableImageView while imageView is a plain AppCompatImageView, so only image
     * offers shape styling.
     */
    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    /**
     * textView1, textView2 and textView3 share a type, so an argument passed out of order compiles
     * and silently lands in the wrong field.
     */
    public ProfileHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView1,
            @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3) {
        this.rootView = rootView;
        this.image = image;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
