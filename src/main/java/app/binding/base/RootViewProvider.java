/*
 * A view binding whose root view is never null.
 */
package app.binding.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public interface RootViewProvider extends ViewBinding {
    @NonNull
    View getRoot();
}
