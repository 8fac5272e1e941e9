package app.ui.addconnection;

/**
 * The object returned by e() is cast to this type, and inject is then called at most once per
 * fragment.
 */
public interface AddConnectionEntryPoint {
    void inject();
}
