/*
 * Serializable holder for one optional token string, null when absent.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanvirix.android.snapcard.data.models.CardWalletToken")
data class CardWalletToken(
    val token: String? = null
)
