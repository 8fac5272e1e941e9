/*
 * Stand-in for the marker type of Play services' internal API call plumbing that CallbackAdapter
 * implements. It declares nothing abstract; the call itself is the real
 * com.google.android.gms.common.api.internal.RemoteCall held by RemoteTask.Config.
 */
package api.internal;

public interface RemoteCall {
}
