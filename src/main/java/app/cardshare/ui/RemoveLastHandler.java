/*
 * No-argument callback that copies the backStack of a ShareCardFragment's view model into a new
 * mutable list and removes that list's last element.
 */
package app.cardshare.ui;

import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class RemoveLastHandler extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ShareCardFragment fragment;

    public RemoveLastHandler(final ShareCardFragment shareCardFragment) {
        super(0);
        this.fragment = shareCardFragment;
    }

    @Override
    public final Object invoke() {
        // An empty backStack makes removeLast throw NoSuchElementException.
        CollectionsKt.removeLast(CollectionsKt.toMutableList(this.fragment.getViewModel().backStack));
        return Unit.INSTANCE;
    }
}
