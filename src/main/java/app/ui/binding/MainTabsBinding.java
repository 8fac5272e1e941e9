/*
 * Keeps a main screen's root, its TabLayout, a NonSwipeAbleViewPager and one content view as final
 * fields. They are assigned only through the constructor; there is no inflate or bind method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.snapcard.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Type-safe view binding for its layout.
 */
    public final class MainTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NonSwipeAbleViewPager viewPager;

    @NonNull
    public final View contentView;

    /**
     * Stores the four views exactly as given, without lookups or null checks.
     */
    public MainTabsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TabLayout tabLayout,
                                 @NonNull NonSwipeAbleViewPager viewPager,
                                 @NonNull View contentView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.contentView = contentView;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView as the binding's root View.
        return rootView;
    }

}
