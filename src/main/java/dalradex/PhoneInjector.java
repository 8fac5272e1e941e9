package dalradex;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface PhoneInjector {
    void injectPhone();
}
