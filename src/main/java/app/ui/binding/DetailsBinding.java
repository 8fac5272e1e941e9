/*
 * Holds ten views of one layout in final fields: the root ConstraintLayout, four text views, four
 * plain Views and an inner ConstraintLayout. The constructor copies the given references in order
 * and checks none of them, so the @NonNull markers are the caller's promise rather than a check.
 * getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Typed only as View, like the other three plain views here, so only the base View methods are
     * offered, and a caller needing a subclass must cast.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * Nested inside the root and separate from rootLayout.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    public DetailsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView labelText,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull ConstraintLayout innerLayout,
            @NonNull View thirdView,
            @NonNull View fourthView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.innerLayout = innerLayout;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
