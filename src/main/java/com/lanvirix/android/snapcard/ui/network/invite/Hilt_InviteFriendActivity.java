/*
 * Base for the invite screen, with its own layout and an InviteFriendInjector listener registered
 * on this activity. In inject(), it casts the generated component to InviteInjectCallback and
 * calls onInjected() once.
 */
package com.lanvirix.android.snapcard.ui.network.invite;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.invite.actions.InviteFriendInjector;
import app.invite.actions.InviteInjectCallback;

public abstract class Hilt_InviteFriendActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_InviteFriendActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_invite_friend);
    addOnContextAvailableListener(new InviteFriendInjector(this));
  }

  @Override
  public final void inject() {
    // Later calls return early because the flag is already set.
    if (!injected) {
      injected = true;
      InviteInjectCallback callback = (InviteInjectCallback) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      InviteFriendActivity activity = (InviteFriendActivity) this;
      callback.onInjected();
    }
  }
}
