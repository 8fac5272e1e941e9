/*
 * Injection hook that HiltFragmentBase.inject() calls on its generated component on first attach.
 */
package app.cardedit.background;

public interface ClassicFragmentInjector {
    void injectClassicFragment();
}
