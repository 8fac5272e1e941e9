/*
 * Keeps image assets by id with a folder path, delegate and application context, and swaps bitmaps
 * into assets under a lock.
 */
package ui.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

public final class ImageAssetManager {
  public static final Object lock = new Object();
  public final Context context;
  public final Map<String, LottieImageAsset> imageMap;
  public final String imagesFolder;
  public ImageAssetDelegate delegate;

  public ImageAssetManager(
          Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageMap) {
    // If the imagesFolder passed in doesn't have a trailing '/', add one.
    if (!TextUtils.isEmpty(imagesFolder)
      && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      // For example "images" becomes "images/"; an empty or null folder is left unchanged.
      imagesFolder = imagesFolder + '/';
    }

    this.imagesFolder = imagesFolder;
    this.imageMap = imageMap;
    this.delegate = delegate;

    // Without a View callback there is no context to read, so it stays null.
    if (!(callback instanceof View)) {
      context = null;
    } else {
      context = ((View) callback).getContext().getApplicationContext();
    }
  }

  public final Bitmap updateBitmap(String id, Bitmap bitmap) {
    // The lock is static, so updates from all instances are serialized together.
    synchronized (lock) {
      // The id must be present in imageMap, or get returns null and setBitmap throws
      // NullPointerException.
      imageMap.get(id).setBitmap(bitmap);
      return bitmap;
    }
  }
}
