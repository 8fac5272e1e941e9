/*
 * Second step of the edit-profile guide tour. It shows the second popup layout anchored on $tab,
 * passes the layout's tab at index 2 as a second target, and places the popup start-aligned below
 * the highlight. The callback it passes on is TabSelectDelayed, which receives the remaining three
 * tab views for the later steps.
 */
package app.cardprofile;

import com.lanvirix.android.snapcard.R;
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment;
import com.google.android.material.tabs.TabLayout;
import com.hyy.highlightpro.parameter.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuideStep2Launcher extends Lambda implements Function0 {
    /**
     * Not shown by this step; only forwarded to TabSelectDelayed.
     */
    public final TabLayout.TabView $afterNextTab;
    public final TabLayout.TabView $lastTab;
    public final TabLayout.TabView $nextTab;
    public final TabLayout.TabView $tab;
    public final CardEditProfileFragment fragment;

    /**
     * All four views are stored as given, with no null checks; only $tab is shown by this step.
     */
    public GuideStep2Launcher(CardEditProfileFragment cardEditProfileFragment, TabLayout.TabView tabView, TabLayout.TabView nextTabView, TabLayout.TabView afterNextTabView, TabLayout.TabView lastTabView) {
        super(0);
        this.fragment = cardEditProfileFragment;
        this.$tab = tabView;
        this.$nextTab = nextTabView;
        this.$afterNextTab = afterNextTabView;
        this.$lastTab = lastTabView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike steps 4 and 5, this step uses StartToStartOfHighlight. TabSelectDelayed takes nextTab,
        // afterNextTab and lastTab as its tab, nextTab and afterNextTab.
        CardEditProfileFragment.showProfilePopup(this.fragment, R.layout.layout_guide_edit_profile_2, this.$tab, this.fragment.getBinding().tabLayout.getTabAt(2), Constraints.StartToStartOfHighlight.INSTANCE.plus(Constraints.TopToBottomOfHighlight.INSTANCE), new TabSelectDelayed(this.fragment, this.$nextTab, this.$afterNextTab, this.$lastTab));
        return Unit.INSTANCE;
    }
}
