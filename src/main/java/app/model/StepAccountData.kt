package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @brief 스텝 계정 데이타
 */
@Serializable
data class StepAccountData (
    // 스텝 데이터, 직렬화 이름은 metadata
    @SerialName("metadata")
    var stepData: StepData? = null
)
