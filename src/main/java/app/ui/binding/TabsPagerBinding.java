/*
 * Exposes a tabbed screen's root, a FrameLayout, an image, a TabLayout, a title label and a
 * ViewPager2 as final public fields. Only the constructor fills them; the class neither inflates a
 * layout nor links the tabs to the pager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Type-safe view binding for its layout.
 */

public final class TabsPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Copies the six arguments into their fields. The parameter types all differ, so misordered
     * arguments fail to compile.
     */
    public TabsPagerBinding(@NonNull ConstraintLayout rootView,
                             @NonNull FrameLayout container,
                             @NonNull AppCompatImageView image,
                             @NonNull TabLayout tabLayout,
                             @NonNull AppCompatTextView title,
                             @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.tabLayout = tabLayout;
        this.title = title;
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
