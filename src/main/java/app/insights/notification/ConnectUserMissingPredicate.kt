package app.insights.notification

import app.model.AppNotification

/**
 * A predicate function that checks if the connect user information is missing in the [AppNotification] object.
 *
 * This object represents a function that evaluates whether the [AppNotification.connectUser] property
 * of the provided [AppNotification] is missing (i.e., not present).
 *
 * Usage:
 * ```
 * val notification: AppNotification = ... // Your AppNotification object
 * val hasMissingConnectUser = ConnectUserMissingPredicate(notification)
 * ```
 *
 * @return `true` if the connect user information is missing, `false` otherwise.
 */
internal object ConnectUserMissingPredicate : (AppNotification) -> Boolean {
    /**
     * This is the opposite of the adapter's view type check: true here means the notification is
     * drawn as a type 1 header row.
     */
    override fun invoke(notification: AppNotification): Boolean = notification.connectUser == null
}
