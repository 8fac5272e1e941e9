/*
 * HiltShareCardFragment casts its generated component to this interface and calls it once.
 */
package app.cardshare.ui;

public interface ShareFragmentInjector {
    void injectShareFragment();
}
