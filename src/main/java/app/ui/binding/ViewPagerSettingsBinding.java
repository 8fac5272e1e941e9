/*
 * Holds the views of a tabbed settings layout: a switch, one edit field, a Group, an image, a
 * NestedScrollView, a TabLayout, three text views and a ViewPager2. All sit under the
 * ConstraintLayout root that getRoot returns. Unlike the two SettingsTabs bindings, it has a
 * single edit field and uses the androidx ViewPager2. The references are final and set by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.base.RootViewProvider;

import com.google.android.material.tabs.TabLayout;

public final class ViewPagerSettingsBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * ViewPager2 pages through a RecyclerView.Adapter set by the caller. This binding only holds
     * the reference and does not link it to tabLayout, so any pairing of tabs and pages is done by
     * the code that uses the binding.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public ViewPagerSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat toggle, @NonNull AppCompatEditText editText,
            @NonNull Group group, @NonNull AppCompatImageView imageView,
            @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toggle = toggle;
        this.editText = editText;
        this.group = group;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
