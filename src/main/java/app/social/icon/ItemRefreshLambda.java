/*
 * Click callback that takes a row position and opens the social icon at that index of the owner's
 * full icon list via navigateToSocialIcon.
 */
package app.social.icon;

import app.model.SocialIcon;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemRefreshLambda extends Lambda implements Function1 {
    public final AddSocialIconFragment owner;

    public ItemRefreshLambda(AddSocialIconFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int position = ((Number)value).intValue();
        // Indexes getAllIcons, so positions must come from the full list, not the recommended one.
        AddSocialIconFragment.Companion.navigateToSocialIcon(this.owner, (SocialIcon)this.owner.getAllIcons().get(position));
        return Unit.INSTANCE;
    }
}
