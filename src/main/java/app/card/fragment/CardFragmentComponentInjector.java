/*
 * Declares the single injection call made on the component for CardFragment.
 */
package app.card.fragment;

public interface CardFragmentComponentInjector {
    void injectCardFragment();
}
