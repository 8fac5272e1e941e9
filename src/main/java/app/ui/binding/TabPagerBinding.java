/*
 * Holds a TabLayout, a NonSwipeAbleViewPager, an image view and a text view under a
 * ConstraintLayout root; the constructor stores them and getRoot returns the root, so linking the
 * tabs to the pager is left to the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.snapcard.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Typed as NonSwipeAbleViewPager, so that class's own methods are available on this field
     * directly.
     */
    @NonNull
    public final NonSwipeAbleViewPager viewPager;

    /**
     * rootView is the only ConstraintLayout parameter, and getRoot returns it unchanged.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textView,
            @NonNull NonSwipeAbleViewPager viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
