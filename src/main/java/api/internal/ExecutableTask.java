/*
 * A RemoteTask whose execution step passes the client and the completion source to the call held
 * in its Config. The features, flag and int go to RemoteTask unchanged.
 */
package api.internal;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.Feature;

public final class ExecutableTask extends RemoteTask
{

	public final RemoteTask.Config executor;

	public ExecutableTask(RemoteTask.Config config, Feature[] features, boolean flag, int i)
	{
		super(features, flag, i);
		executor = config;
	}

	@Override
	public final void doExecute(Api.Client client, TaskCompletionSource source)
		throws RemoteException
	{
		executor.call.accept(client, source);
	}
}
