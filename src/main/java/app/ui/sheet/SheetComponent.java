package app.ui.sheet;

/**
 * Implemented by the activity-level component, app.di.ActivityRetainedComponent.
 */
public interface SheetComponent {
    void injectSheetComponent();
}
