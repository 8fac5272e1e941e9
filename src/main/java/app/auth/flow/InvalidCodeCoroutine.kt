package app.auth.flow

import app.ui.util.setVisible
import app.ui.binding.OtpVerifyBinding
import text.ApiException

internal class InvalidCodeCoroutine(
    private val binding: OtpVerifyBinding
) {
    /**
     * Any API error only reveals the invalid-code label; its message is ignored.
     */
    suspend operator fun invoke(error: ApiException) {
        binding.tvInvalidCode.setVisible()
    }
}
