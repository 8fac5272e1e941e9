/*
 * Holds direct references to the eight views of one action bar layout so callers can reach them
 * without repeated id lookups. The class has no inflate or bind method, so instances are made only
 * through the constructor, from views located elsewhere. Each field is final and public, set once
 * and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for its layout.
 */

public final class ActionBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ConstraintLayout firstPanel;
    @NonNull
    public final ConstraintLayout secondPanel;

    /**
     * Copies each argument into its field in order. The NonNull marks are annotations only, so a
     * null argument is stored without complaint.
     */
    public ActionBarBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatButton actionButton,
                             @NonNull LinearLayout container,
                             @NonNull AppCompatImageButton closeButton,
                             @NonNull TextView firstText,
                             @NonNull TextView secondText,
                             @NonNull ConstraintLayout firstPanel,
                             @NonNull ConstraintLayout secondPanel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.closeButton = closeButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout passed in as rootView, typed as View to satisfy
        // ViewBinding.
        return rootView;
    }

}
