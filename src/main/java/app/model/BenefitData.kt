/*
 * Pairs a feature label with a flag marking it as basic.
 */
package app.model

data class BenefitData(val feature: String, val isBasic: Boolean)
