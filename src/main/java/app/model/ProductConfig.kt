/*
 * Holds one product's settings as an immutable value; callers must supply nine required fields,
 * while the seven nullable ones default to null when omitted.
 */
package app.model

/**
 * As a data class, equality and copy() cover all sixteen constructor fields.
 */
data class ProductConfig(
    val position: Int,
    val name: String,
    val productId: String,
    val isActive: Boolean,
    val desc: String,
    val isBest: Boolean,
    val type: String,
    val upSaleId: String? = null,
    val totalUnitSale: Int? = null,
    val unitPerOneItem: String? = null,
    val miniUnit: Int? = null,
    val isFreeTrial: Boolean? = null,
    val parameter: String,
    val eventFirebase: String,
    val miniUnitPerOneItem: String? = null,
    val description: String? = null,
)
