package app.di;

/**
 * Keeps only the application-wide component; no activity or retained parent is passed.
 */
public final class ServiceComponentBuilder implements hl.d_2 {
    public final AppComponent singletonImpl;

    public ServiceComponentBuilder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
