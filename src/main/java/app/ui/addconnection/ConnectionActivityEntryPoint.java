package app.ui.addconnection;

/**
 * The activity's generatedComponent() result is cast to this type, and injectConnection is then called only while the
 * activity is not yet injected.
 */
public interface ConnectionActivityEntryPoint {
    void injectConnection();
}
