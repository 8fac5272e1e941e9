/*
 * Holds a video item's root layout with a Lottie loading animation, a thumbnail image and a media3
 * PlayerView. Nothing here attaches a player, starts the animation or toggles the thumbnail; the
 * constructor only stores the four views and getRoot returns root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final PlayerView playerView;

  public VideoPlayerBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull AppCompatImageView thumbnailImage, @NonNull PlayerView playerView) {
    this.root = root;
    this.loadingAnimation = loadingAnimation;
    this.thumbnailImage = thumbnailImage;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
