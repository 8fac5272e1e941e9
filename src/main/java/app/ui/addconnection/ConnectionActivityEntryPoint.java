package app.ui.addconnection;

/**
 * The activity's e() result is cast to this type, and inject is then called only while the
 * activity is not yet injected.
 */
public interface ConnectionActivityEntryPoint {
    void inject();
}
