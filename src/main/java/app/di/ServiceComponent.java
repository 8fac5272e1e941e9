/*
 * Fills a message service's localRepository field from the app-wide component each time
 * handleMessage is called; ServiceComponentBuilder creates instances.
 */
package app.di;

import com.lanvirix.android.snapcard.service.FirebaseMessageService;

public final class ServiceComponent extends ServiceComponentBase {
    public final AppComponent singletonImpl;

    public ServiceComponent(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;

    }

    @Override
    public final void handleMessage(FirebaseMessageService firebaseMessageService) {
        firebaseMessageService.localRepository = AppComponent.createLocalRepository(singletonImpl);
    }

}
