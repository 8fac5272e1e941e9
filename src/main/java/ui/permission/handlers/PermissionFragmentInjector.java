package ui.permission.handlers;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface PermissionFragmentInjector {
    void injectPermissionFragment();
}
