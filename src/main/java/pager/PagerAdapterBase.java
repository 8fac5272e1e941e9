/*
 * Abstract page adapter contract: subclasses supply item counts, page creation and removal, view
 * matching, primary selection and update hooks. The only shared state is a per-instance
 * DataSetObservable, and no call order is enforced here.
 */
package pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class PagerAdapterBase {
    /**
     * Observers registered here are notified whenever a caller runs notifyChanged or
     * notifyInvalidated on it.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void selectPrimary(@NonNull Object item);

    public abstract void onDataChanged();

    public abstract int itemCount();

    @NonNull public abstract Object createItem(@NonNull ViewGroup container, int position);

    public abstract boolean matchesView(@NonNull View view, @NonNull Object item);

    public abstract void refreshData();

    public abstract void commitUpdate();

    public abstract void removeItem(@NonNull ViewGroup container, int position, @NonNull Object item);

    public abstract void beginUpdate(@NonNull ViewGroup container);
}
