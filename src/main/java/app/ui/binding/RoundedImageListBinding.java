/*
 * Holds a layout's RoundedImageView, a plain image, two RecyclerViews and four plain Views, all
 * inside the ConstraintLayout root that getRoot returns. The constructor assigns each of its nine
 * arguments to the matching final field and does nothing else.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.base.RootViewProvider;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageListBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The two lists share a type, as do the four plain views, so argument order alone decides
     * which widget each field refers to. Swapping two of them compiles without complaint.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    public RoundedImageListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView roundedImage, @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
            @NonNull View firstView, @NonNull View secondView, @NonNull View thirdView,
            @NonNull View fourthView) {
        this.rootView = rootView;
        this.roundedImage = roundedImage;
        this.imageView = imageView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
