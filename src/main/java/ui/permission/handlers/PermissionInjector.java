package ui.permission.handlers;

/**
 * Injector of RequestPermissionActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_RequestPermissionActivity and its context listener call injectRequestPermission() once.
 */
public interface PermissionInjector {
    void injectRequestPermission();
}
