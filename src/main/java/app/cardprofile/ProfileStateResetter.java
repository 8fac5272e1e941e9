/*
 * A one-argument callback on the activity. On false it clears the unsaved-changes and
 * pending-result flags, then starts back navigation through the dispatcher. On true it does
 * nothing and returns Unit.
 */
package app.cardprofile;

import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileStateResetter extends Lambda implements Function1 {
    public final CardEditProfileActivity activity;

    public ProfileStateResetter(CardEditProfileActivity cardEditProfileActivity) {
        super(1);
        this.activity = cardEditProfileActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Boolean one.
        if (!((Boolean) obj).booleanValue()) {
            CardEditProfileActivity cardEditProfileActivity = this.activity;
            // Both flags are cleared before onBackPressed() runs.
            cardEditProfileActivity.hasUnsavedChanges = false;
            cardEditProfileActivity.isResultPending = false;
            cardEditProfileActivity.getOnBackPressedDispatcher().onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
