package app.ui.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The dismissal callback passed to BaseActivity.showRatingDialogIfEligible after the profile screen
 * returns: closing the rating dialog needs no further step there, so it does nothing. One shared
 * instance serves every caller.
 */
public final class RatingDialogCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final RatingDialogCallback INSTANCE = new RatingDialogCallback();

    public RatingDialogCallback() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
