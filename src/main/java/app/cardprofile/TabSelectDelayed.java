package app.cardprofile;

import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Bridge between guide steps. Each view it receives moves up one position when passed to
 * GuideTourRunnable.
 */
public final class TabSelectDelayed extends Lambda implements Function0 {
    public final TabLayout.TabView $afterNextTab;
    public final TabLayout.TabView $nextTab;
    public final TabLayout.TabView $tab;
    public final CardEditProfileFragment fragment;

    public TabSelectDelayed(CardEditProfileFragment cardEditProfileFragment, TabLayout.TabView tabView, TabLayout.TabView nextTabView, TabLayout.TabView afterNextTabView) {
        super(0);
        this.fragment = cardEditProfileFragment;
        this.$tab = tabView;
        this.$nextTab = nextTabView;
        this.$afterNextTab = afterNextTabView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Select the third tab, then continue the tour after a short delay.
        TabLayout.Tab tab = this.fragment.getBinding().tabLayout.getTabAt(2);
        // When getTabAt(2) returns null, no tab is selected, but the delayed step is still posted.
        if (tab != null) {
            tab.select();
        }
        TabLayout.TabView tabView = this.$tab;
        if (tabView != null) {
            // Waits 500 ms after the tab selection before continuing. If $tab is null, nothing is
            // posted and the chain stops here.
            tabView.postDelayed(new GuideTourRunnable(this.fragment, tabView, this.$nextTab, this.$afterNextTab), 500L);
        }
        return Unit.INSTANCE;
    }
}
