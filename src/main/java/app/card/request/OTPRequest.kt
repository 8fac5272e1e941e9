/*
 * Serializable request body keyed by email, with the two OTP fields optional and null unless set.
 */
package app.card.request

import kotlinx.serialization.Serializable

@Serializable
data class OTPRequest(
    val email: String,
    val otpRequest: String? = null,
    val otp: String? = null
)
