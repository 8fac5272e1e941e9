/*
 * On true, overwrites the access and refresh tokens in the local repository with empty strings. It
 * then sets KEY_FIRST_TIME_OPEN_APP to true and KEY_SHOW_GUIDE_TOUR to false in shared
 * preferences. Finally, it starts OnboardingActivity and finishes the whole task affinity. On
 * false, it does nothing.
 */
package app.setting.actions;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.ui.util.ActivityExtensionsKtKt;

import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetOnboardingHandler extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public ResetOnboardingHandler(SettingFragment settingFragment) {
        super(1);
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null Boolean here throws NullPointerException.
        if ((Boolean) obj) {
            SettingFragment settingFragment = fragment;
            settingFragment.getSettingViewModel().getLocalRepository().setAccessToken("");
            fragment.getSettingViewModel().getLocalRepository().setRefreshToken("");
            SharedPreferences.Editor edit = fragment.getSettingViewModel().getLocalRepository().getSharedPreferences().edit();
            edit.putBoolean("KEY_FIRST_TIME_OPEN_APP", true);
            // commit() writes synchronously, so each preference is stored before the activity
            // stack is torn down below.
            edit.commit();
            SharedPreferences.Editor edit2 = fragment.getSettingViewModel().getLocalRepository().getSharedPreferences().edit();
            edit2.putBoolean("KEY_SHOW_GUIDE_TOUR", false);
            edit2.commit();
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // Started before finishAffinity(), while the fragment still has an activity to
                // launch from.
                ActivityExtensionsKtKt.startActivityWithDefaults(activity, OnboardingActivity.class);
            }
            Activity currentActivity = fragment.getActivity();
            if (currentActivity != null) {
                currentActivity.finishAffinity();
            }
        }
        return Unit.INSTANCE;
    }
}
