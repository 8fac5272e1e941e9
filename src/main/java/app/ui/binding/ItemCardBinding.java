/*
 * Gives typed access to a list-item card with a rounded image, title, subtitle and detail texts
 * and a switch. getRoot returns the card's root layout to ViewBinding users.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final SwitchCompat toggle;

    /**
     * The switch comes second here, ahead of the image, though it is declared last among the
     * fields. The three text-view arguments share a type, so their order, title, subtitle then
     * detail, is checked only by position.
     */
    public ItemCardBinding(@NonNull ConstraintLayout root,
                           @NonNull SwitchCompat toggle,
                           @NonNull RoundedImageView image, @NonNull AppCompatTextView titleText,
                           @NonNull AppCompatTextView subtitleText,
                           @NonNull AppCompatTextView detailText) {
        this.root = root;
        this.toggle = toggle;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
