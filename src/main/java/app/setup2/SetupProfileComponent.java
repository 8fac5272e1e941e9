package app.setup2;

/**
 * Component that SetupProfileActivityInjector casts to and calls injectSetupProfile on.
 */
public interface SetupProfileComponent {
    void injectSetupProfile();
}
