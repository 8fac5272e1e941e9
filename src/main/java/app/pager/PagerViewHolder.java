/*
 * Wraps a FrameLayout as a RecyclerView item; the constructor accepts only a FrameLayout as the
 * container.
 */
package app.pager;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder around a FrameLayout container.
 */
public final class PagerViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public PagerViewHolder(@NonNull FrameLayout itemView) {
        super(itemView);
    }
}
