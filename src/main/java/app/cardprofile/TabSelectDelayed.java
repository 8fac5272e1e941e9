package app.cardprofile;

import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Bridge between guide steps. Each view it receives moves up one position when passed to
 * TourEndCoroutine.
 */
public final class TabSelectDelayed extends Lambda implements Function0 {
    public final TabLayout.i_2 $afterNextTab;
    public final TabLayout.i_2 $nextTab;
    public final TabLayout.i_2 $tab;
    public final CardEditProfileFragment fragment;

    public TabSelectDelayed(CardEditProfileFragment cardEditProfileFragment, TabLayout.i_2 tabView, TabLayout.i_2 nextTabView, TabLayout.i_2 afterNextTabView) {
        super(0);
        this.fragment = cardEditProfileFragment;
        this.$tab = tabView;
        this.$nextTab = nextTabView;
        this.$afterNextTab = afterNextTabView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Select the third tab, then continue the tour after a short delay.
        TabLayout.g_2 tab = this.fragment.getBinding().tabLayout.j(2);
        // When j(2) returns null, no tab is selected, but the delayed step is still posted.
        if (tab != null) {
            tab.a();
        }
        TabLayout.i_2 tabView = this.$tab;
        if (tabView != null) {
            // Waits 500 ms after the tab selection before continuing. If $tab is null, nothing is
            // posted and the chain stops here.
            tabView.postDelayed(new TourEndCoroutine(this.fragment, tabView, this.$nextTab, this.$afterNextTab), 500L);
        }
        return Unit.INSTANCE;
    }
}
