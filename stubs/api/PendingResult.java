/*
 * Stand-in for the pending result of Play services' api plumbing as the copied classes use it (a
 * concrete class that can be released, which com.google.android.gms.common.api.PendingResult is
 * not): it holds a result and releases it when that result is Releasable.
 */
package api;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public class PendingResult {

    public Result result;

    public void setResult(Result result) {
        this.result = result;
    }

    public void release() {
        Result current = result;
        result = null;
        if (current instanceof Releasable) {
            ((Releasable) current).release();
        }
    }
}
