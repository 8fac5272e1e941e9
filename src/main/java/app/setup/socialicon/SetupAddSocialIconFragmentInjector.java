package app.setup.socialicon;

/**
 * The setup add fragment base casts e() to this and calls inject once.
 */
public interface SetupAddSocialIconFragmentInjector {
    void inject();
}
