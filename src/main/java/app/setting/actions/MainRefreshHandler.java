/*
 * Takes an int, unboxes it and ignores it, then calls refreshAllFragments() on the hosting
 * activity when that activity is a MainActivity.
 */
package app.setting.actions;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainRefreshHandler extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public MainRefreshHandler(SettingFragment settingFragment) {
        super(1);
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment (null activity) or a different activity type both end in no action
        // instead of a ClassCastException.
        if (!(activity instanceof MainActivity)) {
            activity = null;
        }
        MainActivity mainActivity = (MainActivity) activity;
        if (mainActivity != null) {
            mainActivity.refreshAllFragments();
        }
        return Unit.INSTANCE;
    }
}
