/*
 * Stand-in for Play services' ResultTransform as the copied TaskRunner calls it: apply() builds
 * the transformed result (the real class's onSuccess takes the input, which is bound here).
 */
package api;

import com.google.android.gms.common.api.Result;

public abstract class ResultTransform {

    public abstract Result apply();
}
