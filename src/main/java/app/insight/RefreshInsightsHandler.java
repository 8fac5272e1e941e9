/*
 * Callback taking a Boolean. Whatever its value, it makes the insight fragment request the badge
 * notification and then the notification list again.
 */
package app.insight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshInsightsHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final InsightFragment fragment;

    public RefreshInsightsHandler(InsightFragment insightFragment){
        super(1);
        this.fragment = insightFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        InsightFragment insightFragment = this.fragment;
        InsightFragment.Companion companion = InsightFragment.Companion;
        // The badge is requested before the notifications, matching the order used when a card is
        // applied.
        insightFragment.requestBadgeNotification();
        insightFragment.requestNotification();
        return Unit.INSTANCE;
    }
}
