package app.ui.sheet;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface SheetFragmentInjector {
    void injectSheetFragment();
}
