/*
 * Plain product record where only productId is required; price_amount_micros defaults to zero,
 * while description, priceUnit and desc stay mutable.
 */
package app.model

data class Product(
    val productId: String,
    val type: String? = null,
    val title: String? = null,
    val name: String? = null,
    var description: String? = null,
    val price: String? = null,
    val price_amount_micros: Long = 0,
    val price_currency_code: String? = null,
    val skuDetailsToken: String? = null,
    var priceUnit: String? = null,
    var desc: String? = null
)
