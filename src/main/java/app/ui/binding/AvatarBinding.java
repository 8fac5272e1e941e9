/*
 * Holds a constraint-layout root and the rounded image view inside it. getRoot returns that root
 * to meet the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull public final RoundedImageView image;

    public AvatarBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
