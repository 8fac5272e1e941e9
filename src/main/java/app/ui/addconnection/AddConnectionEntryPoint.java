package app.ui.addconnection;

/**
 * The object returned by generatedComponent() is cast to this type, and injectAddConnection is then called at most once per
 * fragment.
 */
public interface AddConnectionEntryPoint {
    void injectAddConnection();
}
