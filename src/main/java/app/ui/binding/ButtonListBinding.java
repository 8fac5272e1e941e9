/*
 * Holds a layout's root ConstraintLayout together with a button, a RecyclerView and a text view in
 * final fields. Nothing here sets an adapter or layout manager on the RecyclerView, so whoever
 * uses the binding must supply them before any rows appear, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    public ButtonListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton button,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
