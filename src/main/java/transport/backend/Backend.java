/*
 * A backend that answers a request with a response and can decorate an event.
 */
package transport.backend;

import com.google.android.datatransport.runtime.EventInternal;

public interface Backend
{

	BackendResponseBase send(BackendRequestBase request);

	EventInternal decorate(EventInternal event);
}
