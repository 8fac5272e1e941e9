package app.model

import kotlinx.serialization.Serializable

/**
 * @brief 내용 우선순위
 */
@Serializable
data class ContentPriority(
    val cardContentId: String? = null,      // 콘텐츠 아이디
    var priority: Int? = null               // 우선 순위
)
