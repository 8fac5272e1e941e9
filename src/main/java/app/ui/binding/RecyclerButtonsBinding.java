/*
 * Holds a root ConstraintLayout, a RecyclerView and two buttons in final fields that the
 * constructor sets once. The first button parameter goes to button and the last to secondButton,
 * following the parameter order, and getRoot returns the root for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerButtonsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton secondButton;

    public RecyclerButtonsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton button,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatButton secondButton) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
