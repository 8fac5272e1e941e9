/*
 * A one-method hook that DetailInsightInjector calls on the generated component to inject the
 * detail insight activity.
 */
package ui.card.misc;

public interface ActivityInjector {
    void injectActivity();
}
