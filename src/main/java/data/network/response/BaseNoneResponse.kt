/*
 * Response envelope that carries only a status and paging counters; every field defaults to null,
 * so keys missing from the payload decode as null.
 */
package data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanvirix.android.snapcard.data.network.response.BaseNoneResponse")
data class BaseNoneResponse (
    val status: String? = null,
    val page: Int? = null,
    val pages: Int? = null,
    val total : Int? = null,
    val limit : Int? = null,
)
