/*
 * Casts its argument to Boolean, which it then ignores, and calls updateUpgradeVisibility() on the
 * held SettingFragment each time it is invoked. A non-Boolean argument fails the cast.
 */
package app.setting.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InjectOnceHandler extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public InjectOnceHandler(SettingFragment settingFragment) {
        super(1);
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        fragment.updateUpgradeVisibility();
        return Unit.INSTANCE;
    }
}
