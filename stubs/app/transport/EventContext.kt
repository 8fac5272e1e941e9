/*
 * Stand-in for the transport context of Google's datatransport runtime (TransportContext): the
 * backend an event goes to, its priority and the backend's extras, as the event store keys them.
 */
package app.transport

class EventContext(val backendName: String, val priority: Int, val extras: ByteArray? = null)
