package app.di;

/**
 * Injector of App: implemented by AppComponent; Hilt_App calls injectApp() once, before
 * Application.onCreate.
 */
public interface ConfirmActionHandler {
    void injectApp();
}
