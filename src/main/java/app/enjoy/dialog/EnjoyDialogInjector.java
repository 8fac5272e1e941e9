/*
 * The component type the enjoy dialog base casts to before injecting.
 */
package app.enjoy.dialog;

public interface EnjoyDialogInjector {
    void injectEnjoyDialog();
}
