/*
 * The component type the bottom-sheet dialog base casts to before injecting.
 */
package app.enjoy.dialog;

public interface InjectableDialogInjector {
    void injectDialog();
}
