/*
 * Binds a ConstraintLayout-rooted layout holding a RecyclerView and a ViewPager2. Besides the
 * plain constructor it can build itself from an already inflated view through bind, which looks
 * both children up by id and fails fast if either is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagedListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager2 viewPager;

    public PagedListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    /** Binds fragment_edit_layout: the layout list (recyclerView) and the layout's settings pages (viewPager). */
    @NonNull
    public static PagedListBinding bind(@NonNull View rootView) {
        // findViewById checks rootView itself and then all its descendants, so the first view with
        // this id anywhere under the root is taken.
        RecyclerView recyclerView = rootView.findViewById(com.lanvirix.android.snapcard.R.id.recyclerView);
        ViewPager2 viewPager = rootView.findViewById(com.lanvirix.android.snapcard.R.id.viewPager);
        // Both lookups run before this check and one combined message covers both, so the
        // exception does not say which view was missing.
        if (recyclerView == null || viewPager == null) {
            throw new NullPointerException("Missing required view: recyclerView and viewPager");
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
        // children were found.
        return new PagedListBinding((ConstraintLayout) rootView, recyclerView, viewPager);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
