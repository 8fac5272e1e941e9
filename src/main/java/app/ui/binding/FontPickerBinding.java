/*
 * Gives typed access to a font picker layout: a switch, a search field, a view group, a preview
 * image, two lists and three text views. getRoot hands the root to ViewBinding users. The
 * constructor only stores each view, and the views are found by whoever builds it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FontPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all the views it
     * references at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView previewImage;

    /**
     * Both lists are RecyclerViews, so fontList and tagList are told apart only by parameter
     * position.
     */
    @NonNull public final RecyclerView fontList;

    @NonNull public final RecyclerView tagList;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Arguments follow the field order exactly. The three text views, name then size then status,
     * share a type, as do the two lists, so a swap compiles and only appears at runtime.
     */
    public FontPickerBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat toggle,
            @NonNull AppCompatEditText searchInput, @NonNull Group group,
            @NonNull AppCompatImageView previewImage, @NonNull RecyclerView fontList,
            @NonNull RecyclerView tagList, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView statusText) {
        this.root = root;
        this.toggle = toggle;
        this.searchInput = searchInput;
        this.group = group;
        this.previewImage = previewImage;
        this.fontList = fontList;
        this.tagList = tagList;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
