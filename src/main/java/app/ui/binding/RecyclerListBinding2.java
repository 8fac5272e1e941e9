/*
 * Holds a RecyclerView, an image view, a text view and an inner ConstraintLayout named container,
 * all under an outer ConstraintLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout distinct from rootView; getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * container comes last among the parameters though it is declared right after rootView; since
     * both are ConstraintLayout, swapping them compiles and makes getRoot return the inner layout.
     */
    public RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
