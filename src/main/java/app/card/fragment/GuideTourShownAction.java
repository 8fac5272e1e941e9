/*
 * Callback with no arguments that re-enables app bar dragging on the fragment, then records in
 * shared preferences that the guide tour was shown.
 */
package app.card.fragment;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideTourShownAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final CardFragment fragment;

    @Override
    public final Object invoke() {
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        fragment.setAppBarDragEnabled(true);
        SharedPreferences.Editor editor = this.fragment.getCardViewModel().getLocalRepository().getSharedPreferences().edit();
        editor.putBoolean("KEY_SHOW_GUIDE_TOUR", true);
        // commit writes synchronously on the calling thread, unlike apply, and its boolean result
        // is ignored here.
        editor.commit();
        return Unit.INSTANCE;
    }

    public GuideTourShownAction(CardFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
