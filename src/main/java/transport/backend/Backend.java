package transport.backend;

import events.Event;

/**
 * A destination that sends batched requests and can add to an event before it is sent.
 */
public interface Backend
{

	BackendResponseBase send(BackendRequestBase request);

	Event decorate(Event event);
}
