/*
 * Collects a ShapeableImageView, a CustomStepSeekBar and a RecyclerView under a ConstraintLayout
 * root. The references are final and set only by the constructor, and getRoot returns the root for
 * callers working through RootViewProvider.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.base.RootViewProvider;

import com.lanvirix.android.snapcard.ui.widget.CustomStepSeekBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class SeekBarListBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * ShapeableImageView clips its content to the shape appearance set on it. Its corners or
     * outline therefore come from that configuration rather than from this binding.
     */
    @NonNull
    public final ShapeableImageView shapeImage;

    @NonNull
    public final CustomStepSeekBar seekBar;

    @NonNull
    public final RecyclerView list;

    public SeekBarListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView shapeImage, @NonNull CustomStepSeekBar seekBar,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.shapeImage = shapeImage;
        this.seekBar = seekBar;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
