/*
 * Callback with one argument that tells the host MainActivity to refresh all its fragments. The
 * argument is unboxed but its value is ignored.
 */
package app.card.fragment;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshMainActivityAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardFragment fragment;

    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        FragmentActivity activity = fragment.getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        // Skipped when the fragment is detached or hosted by another activity type, since both
        // cases leave mainActivity null.
        if (mainActivity != null) {
            mainActivity.refreshAllFragments();
        }
        return Unit.INSTANCE;
    }

    public RefreshMainActivityAction(CardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
