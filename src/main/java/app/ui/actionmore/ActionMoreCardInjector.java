package app.ui.actionmore;

/**
 * The generated component implements this; injectActionMoreCard() runs once per dialog instance.
 */
public interface ActionMoreCardInjector {

    void injectActionMoreCard();
}
