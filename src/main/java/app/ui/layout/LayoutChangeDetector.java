/*
 * Detects whether any view in a tree is in the middle of a LayoutTransition. The class also holds
 * a LinearLayoutManager and a shared MATCH_PARENT params object with zero margins.
 */
package app.ui.layout;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutChangeDetector
{
    public final static ViewGroup.MarginLayoutParams zeroMargins;

    static
    {
        zeroMargins = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        zeroMargins.setMargins(0, 0, 0, 0);
    }


    public LinearLayoutManager layoutManager;

    public LayoutChangeDetector(@NonNull LinearLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    /**
     * Searches depth-first and returns true at the first ViewGroup whose LayoutTransition is
     * changing layout, checking each group before its children; plain views and trees with no such
     * group give false.
     */
    public static boolean isAnyDescendantChangingLayout(View view)
    {
        if (view instanceof ViewGroup)
        {
            final ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout())
                return true;

            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                if (isAnyDescendantChangingLayout(viewGroup.getChildAt(i)))
                    return true;
            }
        }

        return false;
    }
}
