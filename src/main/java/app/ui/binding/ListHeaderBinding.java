/*
 * Holds six views of one layout: a root ConstraintLayout, two plain Views, an image, a
 * RecyclerView and a text view, each in a final field that the constructor sets once. No view is
 * looked up or checked here, and getRoot returns the root for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * topView and bottomView are typed as plain View, so only base View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final View bottomView;

    public ListHeaderBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View topView,
            @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textView,
            @NonNull View bottomView) {
        this.rootLayout = rootLayout;
        this.topView = topView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
