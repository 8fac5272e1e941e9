/*
 * Injection hook that HiltSettingsFragmentBase calls on its generated component on first attach.
 */
package app.setting.actions;

public interface SettingsFragmentInjector {
    void injectSettingsFragment();
}
