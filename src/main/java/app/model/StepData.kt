/*
 * Serializable wrapper for a list of Step that may be null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class StepData(
    var listStep: List<Step>? = null
) {
    override fun toString(): String = "StepData(listStep=$listStep)"

    companion object
}
