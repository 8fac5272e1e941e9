package app.ui.editprofile;

/**
 * The generated component implements this; inject() runs once per fragment instance.
 */
public interface EditProfileInjector {

    void inject();
}
