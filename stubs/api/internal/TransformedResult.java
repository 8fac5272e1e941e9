/*
 * Stand-in for Play services' TransformedResult (zada, internal to play-services-base): the
 * transform to apply, the handler the outcome is sent to and a weak reference to the pending result
 * it came from.
 */
package api.internal;

import android.os.Handler;

import com.google.android.gms.common.api.Releasable;

import java.lang.ref.WeakReference;

import api.PendingResult;
import api.ResultTransform;

public final class TransformedResult {

    public ResultTransform transform;
    public final Handler handler;
    public final WeakReference<PendingResult> pendingResultRef;

    public TransformedResult(ResultTransform transform, Handler handler, PendingResult pendingResult) {
        this.transform = transform;
        this.handler = handler;
        this.pendingResultRef = new WeakReference<>(pendingResult);
    }

    public static void release(Releasable releasable) {
        if (releasable != null) {
            try {
                releasable.release();
            } catch (RuntimeException ignored) {
                // A failing release must not hide the transform's outcome.
            }
        }
    }
}
