/*
 * Validates the YouTube URL field after every edit and swaps its background between the outline
 * and error drawables. It then asks the fragment to refresh the Save button.
 */
package app.cardadd.youtube

import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import app.ui.binding.SettingsBinding

import com.lanvirix.android.snapcard.R

class UrlTextWatcher(
    private val binding: SettingsBinding,
    private val fragment: CardAddYoutubeFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // URL 입력값 가져오기
        val inputText = binding.emailInput.text.toString()

        // 유효성 검사
        if (inputText.matches("^(https?\\:\\/\\/)?(www\\.youtube\\.com|youtu\\.?be|youtube\\.com\\/shorts)\\/.+$".toRegex())) {
            binding.emailInput.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_edt_outline)
        } else {
            binding.emailInput.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_edt_error)
        }

        // Save 버튼 활성화 상태 업데이트
        fragment.updateSaveButtonState()
    }
}
