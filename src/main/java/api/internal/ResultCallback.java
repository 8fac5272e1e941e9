/*
 * Receives a non-null result of type R through setResult.
 */
package api.internal;

import androidx.annotation.NonNull;

public interface ResultCallback<R>
{

	void setResult(@NonNull R result);
}
