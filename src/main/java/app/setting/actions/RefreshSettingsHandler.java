/*
 * Takes a Pair, uses none of its contents, and calls requestBadgeNotification() on the held
 * SettingFragment; an argument that is not a Pair fails the cast.
 */
package app.setting.actions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshSettingsHandler extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public RefreshSettingsHandler(SettingFragment settingFragment) {
        super(1);
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        fragment.requestBadgeNotification();
        return Unit.INSTANCE;
    }
}
