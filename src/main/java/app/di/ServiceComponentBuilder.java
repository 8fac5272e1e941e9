package app.di;

/**
 * Keeps only the application-wide component; no activity or retained parent is passed.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent singletonImpl;

    public ServiceComponentBuilder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
