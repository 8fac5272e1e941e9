/*
 * Stand-in for the Facebook SDK class whose crash-shield entry the app's merged
 * app.tasks.DeferredTask logs events under (the SDK is not served); only its class is used, as the
 * shield's key.
 */
package reporting

class EventReporter
