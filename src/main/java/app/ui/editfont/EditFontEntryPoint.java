package app.ui.editfont;

/**
 * The object returned by e() is cast to this type, and inject is then called at most once per
 * fragment.
 */
public interface EditFontEntryPoint {
    void inject();
}
