/*
 * Final step of the guide tour. It shows the fifth popup on a single tab view, and its callback,
 * TourCompleteLogger, records that the tour finished.
 */
package app.cardprofile;

import com.lanvirix.android.snapcard.R;
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment;
import com.google.android.material.tabs.TabLayout;
import com.hyy.highlightpro.parameter.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuideStep5Launcher extends Lambda implements Function0 {
    public final TabLayout.TabView $tab;
    public final CardEditProfileFragment fragment;

    public GuideStep5Launcher(CardEditProfileFragment cardEditProfileFragment, TabLayout.TabView tabView) {
        super(0);
        this.fragment = cardEditProfileFragment;
        this.$tab = tabView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Passes null as the second target, unlike steps 2 and 4, so the popup refers only to
        // $tab.
        CardEditProfileFragment.showProfilePopup(this.fragment, R.layout.layout_guide_edit_profile_5, this.$tab, null, Constraints.EndToEndOfHighlight.INSTANCE.plus(Constraints.TopToBottomOfHighlight.INSTANCE), new TourCompleteLogger(this.fragment));
        return Unit.INSTANCE;
    }
}
