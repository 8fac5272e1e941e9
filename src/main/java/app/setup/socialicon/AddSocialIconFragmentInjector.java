package app.setup.socialicon;

/**
 * The base fragment casts the result of generatedComponent() to this and calls injectAddSocialIconFragment once.
 */
public interface AddSocialIconFragmentInjector {
    void injectAddSocialIconFragment();
}
