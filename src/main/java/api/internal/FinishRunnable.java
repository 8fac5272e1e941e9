/*
 * Wraps a ClientConnection.finish call in a Runnable so that it can be posted and run later.
 */
package api.internal;

public final class FinishRunnable
	implements Runnable
{

	public final ClientConnection owner;

	public FinishRunnable(ClientConnection connection)
	{
		owner = connection;
	}

	@Override
	public final void run()
	{
		owner.finish();
	}
}
