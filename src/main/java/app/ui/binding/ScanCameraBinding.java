/*
 * Collects thirteen child view references under a ConstraintLayout root: a CustomScanCamera, a
 * TabLayout, a button, a text view, three constraint Groups, five ShapeableImageViews and one
 * AppCompatImageView. The constructor only stores them and getRoot returns the root, so all
 * showing, hiding and wiring of these views is left to the callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.snapcard.ui.widget.CustomScanCamera;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ScanCameraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    /**
     * Setting a Group's visibility applies it to every view the Group references, so group1,
     * group2 and group3 each switch a set of views with one call; which views each covers comes
     * from the layout.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    @NonNull
    public final ShapeableImageView image1;

    @NonNull
    public final ShapeableImageView image2;

    @NonNull
    public final ShapeableImageView image3;

    @NonNull
    public final ShapeableImageView image4;

    /**
     * imageView is an AppCompatImageView but imageView2 is a ShapeableImageView, so only
     * imageView2 and image1 to image4 offer shape styling.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ShapeableImageView imageView2;

    @NonNull
    public final CustomScanCamera scanCameraView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Four ShapeableImageView parameters run image1 to image4, and imageView2 of the same type
     * follows imageView, so a shifted argument among them still compiles and binds the wrong
     * image.
     */
    public ScanCameraBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
            @NonNull Group group1, @NonNull Group group2, @NonNull Group group3, @NonNull ShapeableImageView image1,
            @NonNull ShapeableImageView image2, @NonNull ShapeableImageView image3, @NonNull ShapeableImageView image4,
            @NonNull AppCompatImageView imageView, @NonNull ShapeableImageView imageView2,
            @NonNull CustomScanCamera scanCameraView, @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.scanCameraView = scanCameraView;
        this.tabLayout = tabLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
