/*
 * Maps a clicked position to the icon at that index in the fragment's getRecommendedIcons() list,
 * opens the social dialog for it and returns Unit.
 */
package app.setup.socialicon;

import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model.SocialIcon;

public final class SocialIconSelectedLambda extends kotlin.jvm.internal.Lambda implements Function1 {

    public final AddSocialIconFragment2 fragment;

    public SocialIconSelectedLambda(AddSocialIconFragment2 addSocialIconFragment) {
        super(1);
        this.fragment = addSocialIconFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as an Object and is read as any Number, so it must be an index
        // valid for getRecommendedIcons().
        int intValue = ((Number) obj).intValue();
        AddSocialIconFragment2 addSocialIconFragment = this.fragment;
        addSocialIconFragment.openSocialDialog((SocialIcon) addSocialIconFragment.getRecommendedIcons().get(intValue));
        return Unit.INSTANCE;
    }
}
