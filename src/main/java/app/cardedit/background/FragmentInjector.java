/*
 * Injection hook that HiltLayoutFragmentBase calls on its generated component on first attach.
 */
package app.cardedit.background;

public interface FragmentInjector {
    void injectBackgroundFragment();
}
