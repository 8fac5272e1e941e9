/*
 * Stand-in for firebase-config's FirebaseRemoteConfigFetchThrottledException (firebase-config is
 * not served) under the name app.callbacks4.TaskCallback checks: a fetch refused because fetches
 * came too often, until [throttleEndTimeMillis].
 */
package app.errors

class ThrottledException(message: String?, @JvmField val throttleEndTimeMillis: Long) : Exception(message)
