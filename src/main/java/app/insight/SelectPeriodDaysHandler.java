/*
 * Turns a picked range position into an InsightPeriod and reloads the insight card for the current
 * cardId with that period's days. For example, position 1 gives Month and 30 days.
 */
package app.insight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectPeriodDaysHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final InsightFragment fragment;

    public SelectPeriodDaysHandler(InsightFragment insightFragment){
        super(1);
        this.fragment = insightFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // A position outside 0 to 2 makes get throw IndexOutOfBoundsException, and no request is
        // made.
        this.fragment.requestInsightCard(this.fragment.cardId, ((InsightPeriod) InsightPeriod.getEntries().get(intValue)).getDays());
        return Unit.INSTANCE;
    }
}
