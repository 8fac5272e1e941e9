/*
 * Stand-in for the Facebook SDK's in-app-purchase billing-client wrapper
 * (InAppPurchaseBillingClientWrapper; the SDK and Play Billing service are not here) under the name
 * the app's merged app.tasks.DispatchTask uses: items are the product ids from the purchase
 * history, queryItems() asks for their details and then runs the given step. Billing answers with
 * nothing here (no purchases, no details), so the details stay empty and the step runs at once.
 */
package billing

class PurchaseHistoryClient {
    val items: MutableSet<String> = LinkedHashSet()

    /** Product details by id, as billing answered them (none here). */
    val details: MutableMap<String, String> = HashMap()

    fun queryItems(productIds: List<String>, then: Runnable) {
        then.run()
    }
}
