package app.ui.editfont;

/**
 * The object returned by generatedComponent() is cast to this type, and injectEditFont is then called at most once per
 * fragment.
 */
public interface EditFontEntryPoint {
    void injectEditFont();
}
