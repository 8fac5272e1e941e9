package app.ui.actionmore;

/**
 * The generated component implements this; inject() runs once per dialog instance.
 */
public interface ActionMoreCardInjector {

    void inject();
}
