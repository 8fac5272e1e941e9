/*
 * Single-method hook that HiltBaseFragment calls to inject the social-icon fragment.
 */
package app.social.icon;

public interface FragmentInjector {
    void injectSocialFragment();
}
