package app.insights.notification;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface NotificationInjector {
    void injectNotification();
}
