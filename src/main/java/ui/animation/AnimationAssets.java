/*
 * Holds font and image caches plus an AssetManager taken from the view hosting a drawable
 * callback.
 */
package ui.animation;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

public final class AnimationAssets {
  public final MutablePair fontProvider;
  public final HashMap fontCache;
  public final HashMap imageCache;
  public final AssetManager assetManager;
  public String fontExtension;

  public AnimationAssets(Drawable.Callback callback) {
    fontProvider = new MutablePair();
    fontCache = new HashMap<>();
    imageCache = new HashMap<>();
    // Starts as .ttf; the field is not final, so it can be changed later.
    fontExtension = ".ttf";

    // A callback that is not a View gives no context, so assetManager stays null after a warning.
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      assetManager = null;
    } else {
      assetManager = ((View) callback).getContext().getAssets();
    }
  }
}
