/*
 * Handles a click by treating its argument as a position in the fragment's getAllIcons() list and
 * opening the social dialog for the icon there; it always returns Unit.
 */
package app.setup.socialicon;

import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model.SocialIcon;

public final class SocialIconRecommendSelectedLambda extends kotlin.jvm.internal.Lambda implements Function1 {

    public final AddSocialIconFragment2 fragment;

    public SocialIconRecommendSelectedLambda(AddSocialIconFragment2 addSocialIconFragment) {
        super(1);
        this.fragment = addSocialIconFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The position must be a valid index in getAllIcons().
        this.fragment.openSocialDialog((SocialIcon) this.fragment.getAllIcons().get(((Number) obj).intValue()));
        return Unit.INSTANCE;
    }
}
