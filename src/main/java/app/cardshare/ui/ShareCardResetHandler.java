/*
 * Boolean callback bound to a ShareCardActivity. A true argument is ignored, and a null one fails
 * unboxing with NullPointerException.
 */
package app.cardshare.ui;

import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareCardResetHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ShareCardActivity activity;

    public ShareCardResetHandler(final ShareCardActivity shareCardActivity) {
        super(1);
        this.activity = shareCardActivity;
    }

    @Override
    public final Object invoke(final Object o) {
        // Acts only on false. It clears the unsaved-changes and set-result flags before calling
        // onBackPressed() on the activity.
        if (!(boolean)o) {
            final ShareCardActivity activity = this.activity;
            activity.hasUnsavedChanges = false;
            activity.shouldSetResult = false;
            // The flags are cleared first because the dispatcher runs back callbacks inside this
            // call, so any callback that reads them sees the cleared values.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
