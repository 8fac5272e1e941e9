package app.setup.socialicon;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent; SetupSocialIconFragmentBase casts the
 * component to it and calls injectSocialIcon() once.
 */
public interface SocialIconInjector {
    void injectSocialIcon();
}
