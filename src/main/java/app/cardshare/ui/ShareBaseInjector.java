/*
 * HiltShareBaseFragment casts its generated component to this interface to inject itself.
 */
package app.cardshare.ui;

public interface ShareBaseInjector {
    void injectShareBase();
}
