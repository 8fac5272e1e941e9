/*
 * Declares the single injection call that DialogFragmentBase makes on its component.
 */
package app.auth.flow;

public interface DialogFragmentInjector {
    void injectDialogFragment();
}
