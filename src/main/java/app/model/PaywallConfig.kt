/*
 * Paywall settings: optional title, button text and benefits, a default-selected position, and a
 * required product list.
 */
package app.model

data class PaywallConfig(
    val accessTitle: String?,
    val buttonText: String?,
    val benefits: List<BenefitData>?,
    val positionDefaultSelected: Int,
    val products: List<ProductConfig>,
)
