/*
 * CardAddActivityInjectListener casts the activity's generated component to this interface and
 * calls it once.
 */
package app.ui.cardlayout;

public interface CardAddActivityInjector {
    void injectCardAddActivity();
}
