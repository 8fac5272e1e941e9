/*
 * Holds the views of a detail screen layout: the root, three ConstraintLayout Group helpers, a
 * RecyclerView, four text labels and four plain views. It offers no inflate or bind method, so a
 * caller must locate every view and pass all thirteen to the constructor in the declared order.
 * The fields are final and public so they can be read directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for its layout.
 */
public final class DetailBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A Group applies one visibility setting to all the views it references, so hiding firstGroup
     * can hide several children at once.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final Group thirdGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    /**
     * Parameters of the same type sit next to each other, so swapping two text or view arguments
     * still compiles but binds the wrong widget.
     */
    public DetailBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Group firstGroup,
                                 @NonNull Group secondGroup,
                                 @NonNull Group thirdGroup,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull AppCompatTextView firstText,
                                 @NonNull AppCompatTextView secondText,
                                 @NonNull AppCompatTextView thirdText,
                                 @NonNull AppCompatTextView fourthText,
                                 @NonNull View firstView,
                                 @NonNull View secondView,
                                 @NonNull View thirdView,
                                 @NonNull View fourthView) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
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
