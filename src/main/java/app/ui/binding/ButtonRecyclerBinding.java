/*
 * Groups a button, a RecyclerView and a text view from one ConstraintLayout-rooted layout behind
 * final fields, and reports that layout as its root through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    public ButtonRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * Returns the rootView given to the constructor, never a child, so code that attaches this
     * binding adds the whole ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
