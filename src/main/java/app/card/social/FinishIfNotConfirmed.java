/*
 * Callback that takes a boolean answer and, when it is false, clears the activity's
 * unsaved-changes flag and finishes the activity; a true answer leaves the activity open.
 */
package app.card.social;

import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishIfNotConfirmed extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardEditSocialActivity activity;

    public FinishIfNotConfirmed(CardEditSocialActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        // A null argument throws NullPointerException on unboxing.
        if (!(Boolean) it) {
            this.activity.hasUnsavedChanges = false;
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
