package app.ui.editconnection

import app.model.ConnectionData
import app.ui.util.setGone
import app.ui.util.toFlagEmoji
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.network.response.BaseResponse
import java.util.Locale

internal class PopulateFormCoroutine(
    private val result: BaseResponse<*>,
    private val fragment: EditConnectionFragment
) {
    fun populateForm() {
        // Null data leaves every text field empty and hides the image group.
        val connectionData = result.data as ConnectionData?
        val binding = fragment.binding
        binding.editText4.hint = fragment.getString(R.string.hint_name)
        binding.editText3.hint = fragment.getString(R.string.hint_job_title)
        binding.editText1.hint = fragment.getString(R.string.hint_company)
        binding.editText2.hint = fragment.getString(R.string.hint_email)
        binding.editText6.hint = fragment.getString(R.string.hint_phone_number)
        binding.editText7.hint = fragment.getString(R.string.hint_website)
        binding.editText5.hint = fragment.getString(R.string.hint_note)
        binding.editText4.setText(connectionData?.name ?: "")
        binding.editText3.setText(connectionData?.jobTitle ?: "")
        binding.editText1.setText(connectionData?.company ?: "")
        binding.editText2.setText(connectionData?.email ?: "")
        // Only the part after ")" is shown, e.g. "(+12)3456" shows "3456"; without ")" the whole
        // number stays.
        binding.editText6.setText(connectionData?.phone?.substringAfter(")") ?: "")
        binding.editText7.setText(connectionData?.website ?: "")
        binding.editText5.setText(connectionData?.note ?: "")

        // A freshly picked avatar takes precedence over the stored one.
        val avatar: Any = (fragment.activity as? ConnectionActivity)?.uri
            ?: connectionData?.avatar?.src
            ?: ""
        Glide.with(fragment)
            .load(avatar)
            .placeholder(R.drawable.ic_avatar)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.shapeImage)

        connectionData?.image?.let {
            val context = fragment.requireContext()
            Glide.with(context)
                .load(it.src)
                .into(binding.imageView2)
        } ?: run {
            // With no stored image, the whole image group is hidden.
            binding.groupImage.setGone()
        }

        // Phone number.
        val phone = connectionData?.phone.run {
            this ?: ""
        }

        if (phone.isBlank()) {
            // With no stored phone, the prefix comes from the device locale's country.
            val country = Locale.getDefault().country
            var code = ""
            val countryCodes: Array<String> =
                fragment.resources.getStringArray(R.array.country_codes)

            var flag: String? = null
            for (countryCode in countryCodes) {
                // The first entry containing the country wins.
                if (countryCode.contains(country)) {
                    flag = countryCode
                    break
                }
            }

            if (flag != null) {
                // Keeps all but the last three characters of the matched entry; with no match the
                // code stays empty.
                code = flag.substring(0, flag.length - 3)
            }

            binding.textView1.text =
                fragment.getString(R.string.prefix_country_code, country.toFlagEmoji(), code)
        } else {
            val countryCodes: Array<String> =
                fragment.resources.getStringArray(R.array.country_codes)
            // Reads the prefix between "+" and ")", e.g. "(+12)3456" gives "12".
            val code = phone.substringAfter("+").substringBefore(")")
            var flag: String? = null
            for (countryCode in countryCodes) {
                if (countryCode.contains(code)) {
                    flag = countryCode
                    break
                }
            }

            // The flag uses text after the first comma; with no match it stays null.
            val country = flag?.substringAfter(",")

            binding.textView1.text =
                fragment.getString(R.string.prefix_country_code, country?.toFlagEmoji(), code)
        }
    }
}
