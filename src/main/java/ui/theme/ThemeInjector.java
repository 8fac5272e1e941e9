package ui.theme;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface ThemeInjector {
    void injectTheme();
}
