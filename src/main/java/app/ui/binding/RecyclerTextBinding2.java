/*
 * Bundles a RecyclerView, an AppCompatTextView and a plain View from one ConstraintLayout-rooted
 * layout, storing them at construction and exposing the root through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Declared only as View, so anything beyond base View methods needs a cast by the caller.
     */
    @NonNull
    public final View view;

    public RecyclerTextBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
