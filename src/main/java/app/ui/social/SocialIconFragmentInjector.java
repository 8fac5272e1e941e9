/*
 * Injection entry point that BaseSocialIconFragment gets from its component and calls on first
 * attach.
 */
package app.ui.social;

public interface SocialIconFragmentInjector {
     void injectSocialIconFragment();
}
