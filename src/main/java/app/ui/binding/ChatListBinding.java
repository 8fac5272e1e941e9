/*
 * Groups a chat screen's root layout with its avatar, message list and input bar, so code reaches
 * them by field. Nothing here looks views up or checks them; the constructor stores whatever it is
 * given and getRoot returns root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChatListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ConstraintLayout inputBar;

  public ChatListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView avatarView,
      @NonNull RecyclerView messageList, @NonNull ConstraintLayout inputBar) {
    this.root = root;
    this.avatarView = avatarView;
    this.messageList = messageList;
    this.inputBar = inputBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
