/*
 * Holds a connection and a status so that the suspend call can be posted as a Runnable and run
 * later.
 */
package api.internal;

public final class ConnectionSuspendedRunnable
    implements Runnable
{

    public final ClientConnection owner;
    public final int status;

    public ConnectionSuspendedRunnable(ClientConnection connection, int i)
    {
        owner = connection;
        status = i;
    }

    @Override
    public final void run()
    {
        owner.suspend(status);
    }
}
