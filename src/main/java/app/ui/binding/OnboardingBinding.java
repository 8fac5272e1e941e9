/*
 * Exposes an onboarding layout's root, an action button, a CircleIndicator, three labels and a
 * ViewPager as final public fields. The class only stores views handed to its constructor and
 * never inflates or looks anything up, so the caller must find all seven views first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Type-safe view binding for its layout.
 */
public final class OnboardingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The three text parameters share one type, so passing them out of order compiles but binds
     * labels to the wrong fields.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatButton actionButton,
                              @NonNull CircleIndicator indicator,
                              @NonNull AppCompatTextView firstText,
                              @NonNull AppCompatTextView secondText,
                              @NonNull AppCompatTextView thirdText,
                              @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.indicator = indicator;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.viewPager = viewPager;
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
