package app.setup.socialicon;

/**
 * The setup add fragment base casts generatedComponent() to this and calls injectSetupAddSocialIconFragment once.
 */
public interface SetupAddSocialIconFragmentInjector {
    void injectSetupAddSocialIconFragment();
}
