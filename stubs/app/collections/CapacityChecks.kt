/*
 * Stand-in for Guava's CollectPreconditions.checkNonnegative, which the app's copy of a media3
 * track-list builder (app.callbacks4.PurchaseResponseHandler) calls but Guava keeps package-private.
 */
package app.collections

object CapacityChecks {
    /** Throws IllegalArgumentException when value is negative; returns it otherwise. */
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
