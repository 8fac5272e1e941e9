/*
 * Holds three text views and one plain View under a root ConstraintLayout, each as a final public
 * field that the constructor sets from its arguments in order. No lookups or checks happen here,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TripleTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * Typed only as View, so it offers the base View methods alone, and a caller needing more must
     * cast.
     */
    @NonNull
    public final View view;

    public TripleTextBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull View view) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
