/*
 * A single-method callback that InviteFriendInjector calls after marking the activity injected.
 */
package app.invite.actions;

public interface InviteInjectCallback {
    void onInjected();
}
