package app.setup.socialicon;

import com.lanvirix.android.snapcard.ui.setup.social.SetupAddSocialIconFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model.SocialIcon;

public final class SocialIconRecommendSelectedLambda extends kotlin.jvm.internal.Lambda implements Function1 {

    public final SetupAddSocialIconFragment fragment;

    public SocialIconRecommendSelectedLambda(SetupAddSocialIconFragment addSocialIconFragment) {
        super(1);
        this.fragment = addSocialIconFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is a position in allIcons; it must be in range and that element a
        // SocialIcon.
        SetupAddSocialIconFragment.openSocialDialog(this.fragment, (SocialIcon) this.fragment.allIcons.get(((Number) obj).intValue()));
        return Unit.INSTANCE;
    }
}
