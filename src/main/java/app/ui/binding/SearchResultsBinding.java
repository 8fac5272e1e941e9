/*
 * Holds an edit text, an image view, a RecyclerView, a constraint Group and two text views under
 * one ConstraintLayout root; the constructor stores them as given and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchResultsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * Setting this Group's visibility applies it to every view the Group references, so one call
     * shows or hides several of the layout's views together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * textView1 and textView2 share a type, so reversing them compiles but swaps the fields; keep
     * the arguments matched to the field names.
     */
    public SearchResultsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
            @NonNull Group group, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.editText = editText;
        this.group = group;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
