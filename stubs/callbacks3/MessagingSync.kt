/*
 * Firebase Messaging's startSyncIfNecessary (private in firebase-messaging) under the minified
 * name RunnableDispatcher calls (i()): asks the library for the token, which fetches or refreshes
 * it when it is missing or stale.
 */
package callbacks3

import com.google.firebase.messaging.FirebaseMessaging

internal fun FirebaseMessaging.i() {
    token
}
