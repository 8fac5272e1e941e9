package data.network.response

import kotlinx.serialization.Serializable

/**
 * The envelope of every successful answer: the payload in data, with the paging fields that
 * BaseNoneResponse carries alone. Every field is optional and stays null when absent.
 */
@Serializable
data class BaseResponse<T>(
    val status: String? = null,
    val data: T? = null,
    val page: Int? = null,
    val pages: Int? = null,
    val total: Int? = null,
    val limit: Int? = null,
)
