package app.invite.ui;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface InviteInjector {
    void injectInvite();
}
