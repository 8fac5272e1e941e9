/*
 * Stand-in for the Facebook SDK's FlushReason (the SDK is not served) under the minified name the
 * app's merged app.tasks.AsyncActionRunnable uses.
 */
package ib

enum class t_2 { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }
