/*
 * Gives typed access to an empty-state screen: a root layout with an icon, a divider, a Lottie
 * animation and title and message texts. getRoot exposes the layout root for ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * The parameter order differs from the field order: divider comes last. Two adjacent arguments
     * share the text-view type, so a swap still compiles and only shows up at runtime.
     */
    public EmptyStateBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
            @NonNull LottieAnimationView animation, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView messageText, @NonNull View divider) {
        this.root = root;
        this.icon = icon;
        this.animation = animation;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
