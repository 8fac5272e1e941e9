package app.setup2;

/**
 * Component that SetupProfileActivityInjector casts to and calls inject2 on.
 */
public interface SetupProfileComponent {
    void inject2();
}
