/*
 * Declares the single injection call that HiltCardFragmentBase makes on its component.
 */
package app.card.fragment;

public interface FragmentComponentInjector {
    void injectFragmentComponent();
}
