package app.cardphoto;

/**
 * Cast target for the component from e(). inject() runs member injection.
 */
public interface FragmentInjector {
    void inject();
}
