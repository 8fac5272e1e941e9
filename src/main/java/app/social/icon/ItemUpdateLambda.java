/*
 * Click callback that takes a row position and opens the social icon at that index of the owner's
 * recommended icon list via navigateToSocialIcon.
 */
package app.social.icon;

import app.model.SocialIcon;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemUpdateLambda extends Lambda implements Function1 {
    public final AddSocialIconFragment owner;

    public ItemUpdateLambda(AddSocialIconFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int position = ((Number)value).intValue();
        // Indexes getRecommendedIcons, so positions must come from the recommended list, not the
        // full one.
        AddSocialIconFragment.Companion.navigateToSocialIcon(this.owner, (SocialIcon)this.owner.getRecommendedIcons().get(position));
        return Unit.INSTANCE;
    }
}
