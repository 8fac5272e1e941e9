/*
 * Entry point whose one method injects the social-icon editing fragment.
 */
package app.card.social;

public interface FragmentInjectionEntryPoint {
    void injectCardEditSocialFragment();
}
