/*
 * Holds the root layout and five child views of a button bar as final public fields: two buttons,
 * an image back button and two labels. It has no inflate or bind method, so it relies on its
 * caller to find those views and hand them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for its layout.
 */
public final class ButtonBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * Assigns each argument to its matching field. Nothing here verifies that the views are
     * non-null or come from the same layout.
     */
    public ButtonBarBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatButton firstButton,
                             @NonNull AppCompatButton secondButton,
                             @NonNull AppCompatImageButton backButton,
                             @NonNull TextView firstText,
                             @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.backButton = backButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView, the top of the bar's view tree, typed as View.
        return rootView;
    }

}
