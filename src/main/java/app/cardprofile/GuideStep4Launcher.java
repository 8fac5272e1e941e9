/*
 * Fourth step of the guide tour. It shows the fourth popup layout on $tab, with the tab at index 4
 * as a second target, placed end-aligned below the highlight. Its callback, GuideStep5Launcher,
 * carries $nextTab on to the final step.
 */
package app.cardprofile;

import com.lanvirix.android.snapcard.R;
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment;
import com.google.android.material.tabs.TabLayout;
import com.hyy.highlightpro.parameter.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuideStep4Launcher extends Lambda implements Function0 {
    /**
     * Not shown in this step; it becomes the anchor of step 5.
     */
    public final TabLayout.TabView $nextTab;
    public final TabLayout.TabView $tab;
    public final CardEditProfileFragment fragment;

    public GuideStep4Launcher(CardEditProfileFragment cardEditProfileFragment, TabLayout.TabView tabView, TabLayout.TabView nextTabView) {
        super(0);
        this.fragment = cardEditProfileFragment;
        this.$tab = tabView;
        this.$nextTab = nextTabView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // j(4) reads the tab at index 4, so it depends on the layout having at least five tabs. It
        // reuses step 5's EndToEndOfHighlight.
        CardEditProfileFragment.showProfilePopup(this.fragment, R.layout.layout_guide_edit_profile_4, this.$tab, this.fragment.getBinding().tabLayout.getTabAt(4), Constraints.EndToEndOfHighlight.INSTANCE.plus(Constraints.TopToBottomOfHighlight.INSTANCE), new GuideStep5Launcher(this.fragment, this.$nextTab));
        return Unit.INSTANCE;
    }
}
