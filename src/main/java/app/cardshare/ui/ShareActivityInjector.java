/*
 * ShareCardActivityInjector casts the activity's generated component to this hook to inject the
 * activity.
 */
package app.cardshare.ui;

public interface ShareActivityInjector {
    void injectShareActivity();
}
