package app.setup.socialicon;

/**
 * The base fragment casts the result of e() to this and calls inject once.
 */
public interface AddSocialIconFragmentInjector {
    void inject();
}
