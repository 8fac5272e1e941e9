/*
 * Applies a chosen card, given as a Pair of id and title. It stores the id on the fragment and
 * shows the title in cardTitle. It then reloads the insight card for the Week period and refreshes
 * the badge and notifications.
 */
package app.insight;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyInsightTitleHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final InsightFragment fragment;

    public ApplyInsightTitleHandler(InsightFragment insightFragment){
        super(1);
        this.fragment = insightFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        InsightFragment insightFragment = this.fragment;
        String str = (String) pair.getFirst();
        String str2 = "";
        // A null id becomes an empty string, so cardId is never null after this.
        if (str == null) {
            str = str2;
        }
        insightFragment.cardId = str;
        this.fragment.getBinding().cardTitle.setText((CharSequence) pair.getSecond());
        // The period is reset to Week, which is 7 days, each time a card is applied, whatever
        // period was showing before.
        this.fragment.requestInsightCard(insightFragment.cardId, InsightPeriod.Week.getDays());
        this.fragment.requestBadgeNotification();
        this.fragment.requestNotification();
        return Unit.INSTANCE;
    }
}
