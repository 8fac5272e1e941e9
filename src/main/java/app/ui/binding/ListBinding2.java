/*
 * Gives typed access to a list screen made of a root layout, a visibility group, an icon and a
 * RecyclerView. getRoot returns that root for ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull public final RecyclerView recyclerView;

    /**
     * Arguments match the field order, and each has a distinct type except the root, so positional
     * mistakes fail to compile.
     */
    public ListBinding2(@NonNull ConstraintLayout root, @NonNull Group group, @NonNull AppCompatImageView icon,
                        @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.group = group;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
