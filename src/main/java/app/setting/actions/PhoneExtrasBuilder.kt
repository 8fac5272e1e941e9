/*
 * Builds phone-screen extras from the text shown in textView4. If it equals the not-set label, the
 * screen is told to add a phone; otherwise the shown text is passed as the number.
 */
package app.setting.actions

import android.os.Bundle
import com.lanvirix.android.snapcard.R

class PhoneExtrasBuilder(
    private val fragment: SettingFragment
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        it.putBoolean("is_email", false)
        with(SettingFragment) {
            val isAddPhone = fragment.binding.textView4.text
                .toString() == fragment.getString(R.string.not_set)
            // When adding a phone, the phone_number key is left out entirely rather than written
            // empty.
            if (!isAddPhone) {
                it.putString(
                    "phone_number",
                    fragment.binding.textView4.text.toString()
                )
            }
            it.putBoolean("is_add_phone", isAddPhone)
        }
    }
}
