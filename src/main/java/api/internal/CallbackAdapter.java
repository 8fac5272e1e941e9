/*
 * Implements RemoteCall but adds no members of its own.
 */
package api.internal;

public final class CallbackAdapter
	implements RemoteCall
{
}
