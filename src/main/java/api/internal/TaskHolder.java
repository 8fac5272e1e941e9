/*
 * Pairs a newly created TaskCompletionSource with the ApiKey it was made for.
 */
package api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskHolder
{

	public final TaskCompletionSource taskCompletionSource;
	public final ApiKey apiKey;

	public TaskHolder(ApiKey apiKey)
	{
		taskCompletionSource = new TaskCompletionSource();
		this.apiKey = apiKey;
	}
}
