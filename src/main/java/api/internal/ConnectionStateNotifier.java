/*
 * Forwards each state change to the owner's handler as message 1 carrying the boxed flag, so it is
 * handled on that handler's thread.
 */
package api.internal;

import android.os.Handler;

public final class ConnectionStateNotifier
	implements StateMonitor.Listener
{

	public final ApiManager owner;

	public ConnectionStateNotifier(ApiManager manager)
	{
		owner = manager;
	}

	@Override
	public final void onStateChanged(boolean flag)
	{
		Handler handler = owner.handler;
		handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(flag)));
	}
}
