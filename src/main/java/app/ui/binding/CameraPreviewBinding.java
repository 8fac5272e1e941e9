/*
 * Holds the root preview view and a second preview view for a camera layout; there is no factory
 * here, so a caller builds it through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  public final PreviewView root;

  @NonNull
  public final PreviewView primaryPreview;

  public CameraPreviewBinding(@NonNull PreviewView root, @NonNull PreviewView primaryPreview) {
    this.root = root;
    this.primaryPreview = primaryPreview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
