/*
 * Chainable builder: service() stores the service, and build() creates a ServiceComponent over the
 * app-wide component given to the constructor.
 */
package app.di;

import android.app.Service;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent singletonImpl;

    public Service service;

    public ServiceComponentBuilder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public final ServiceComponent build() {
        // Returns a distinct component on each call.
        return new ServiceComponent(singletonImpl);
    }
}
