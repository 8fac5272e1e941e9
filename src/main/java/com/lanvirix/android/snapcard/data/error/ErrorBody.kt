/*
 * Serializable error message and code; @Keep protects it from code shrinking.
 */
package com.lanvirix.android.snapcard.data.error

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ErrorBody(
    val message: String,
    val code: String
)
