/*
 * Has the same twelve fields as SettingsTabsBinding, plus a static bind that builds an instance
 * from an already-inflated root by looking up each child through R.id constants. Callers inflate
 * the layout, call bind on its root, then use the public fields, and getRoot hands the same root
 * back. The fields are final, so one binding instance stays tied to one view tree.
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

import app.binding.base.RootViewProvider;

import com.lanvirix.android.snapcard.R;

import com.lanvirix.android.snapcard.ui.widget.CustomWrapContentViewPager;
import com.google.android.material.tabs.TabLayout;

public final class SettingsTabsPagerBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final AppCompatEditText firstEditText;

    @NonNull
    public final AppCompatEditText secondEditText;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final CustomWrapContentViewPager pager;

    public SettingsTabsPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat toggle, @NonNull AppCompatEditText firstEditText,
            @NonNull AppCompatEditText secondEditText, @NonNull Group contentGroup,
            @NonNull AppCompatImageView imageView, @NonNull NestedScrollView scrollView,
            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView firstTextView,
            @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView,
            @NonNull CustomWrapContentViewPager pager) {
        this.rootView = rootView;
        this.toggle = toggle;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.contentGroup = contentGroup;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.pager = pager;
    }

    /**
     * Binds the link editor's layout (fragment_card_add_link): the first edit field is the title,
     * the second the URL; the text views are the title, save and delete labels. Its views are
     * inflated as their AppCompat forms by the activity's AppCompat inflater.
     */
    @NonNull
    public static SettingsTabsPagerBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the root is a ConstraintLayout. Each
        // findViewById result is converted to the matching parameter type, so a view of another
        // type also fails here, while an id that is not found yields null, which the @NonNull
        // markers do not stop. Lookups go in constructor order: R.id.tvSave lands in
        // secondTextView and R.id.tvDelete in thirdTextView. Since those two share a type,
        // swapping them would compile and quietly rebind them.
        return new SettingsTabsPagerBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.btnSwitch), rootView.findViewById(R.id.edtTitle),
                rootView.findViewById(R.id.edtUrl), rootView.findViewById(R.id.grEdit),
                rootView.findViewById(R.id.imgBack), rootView.findViewById(R.id.scrollView),
                rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.tvTitle),
                rootView.findViewById(R.id.tvSave), rootView.findViewById(R.id.tvDelete),
                rootView.findViewById(R.id.viewPager));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
