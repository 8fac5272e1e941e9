package app.ui.editprofile;

/**
 * The generated component implements this; injectEditProfile() runs once per fragment instance.
 */
public interface EditProfileInjector {

    void injectEditProfile();
}
