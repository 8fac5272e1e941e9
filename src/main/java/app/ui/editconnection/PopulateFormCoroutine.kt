/*
 * Fills the edit-connection form from a loaded response. It sets the hints, copies the
 * ConnectionData fields into the text inputs and loads the avatar and card image with Glide. It
 * then writes a country-code label for the phone. Everything runs at once on the calling thread
 * through fragment.binding. A null data value leaves every input empty and hides the image group.
 */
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
        // The cast throws ClassCastException if data is neither null nor a ConnectionData.
        val connectionData = result.data as ConnectionData?
        val binding = fragment.binding
        binding.edtName.hint = fragment.getString(R.string.hint_name)
        binding.edtJobTitle.hint = fragment.getString(R.string.hint_job_title)
        binding.edtCompany.hint = fragment.getString(R.string.hint_company)
        binding.edtEmail.hint = fragment.getString(R.string.hint_email)
        binding.edtPhone.hint = fragment.getString(R.string.hint_phone_number)
        binding.edtWebsite.hint = fragment.getString(R.string.hint_website)
        binding.edtNote.hint = fragment.getString(R.string.hint_note)
        binding.edtName.setText(connectionData?.name ?: "")
        binding.edtJobTitle.setText(connectionData?.jobTitle ?: "")
        binding.edtCompany.setText(connectionData?.company ?: "")
        binding.edtEmail.setText(connectionData?.email ?: "")
        // Only the part after the first ')' goes into the input, so "(+84)912345678" becomes
        // "912345678", while a number without ')' is shown whole; the prefix is shown separately
        // in tvCodeNumber.
        binding.edtPhone.setText(connectionData?.phone?.substringAfter(")") ?: "")
        binding.edtWebsite.setText(connectionData?.website ?: "")
        binding.edtNote.setText(connectionData?.note ?: "")

        // A freshly picked avatar takes precedence over the stored one.
        val avatar: Any = (fragment.activity as? ConnectionActivity)?.uri
            ?: connectionData?.avatar?.src
            ?: ""
        // Glide.with(fragment) ties this request to the fragment's lifecycle, and
        // DiskCacheStrategy.ALL caches the loaded image on disk.
        Glide.with(fragment)
            .load(avatar)
            .placeholder(R.drawable.ic_avatar)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgAvatar)

        connectionData?.image?.let {
            val context = fragment.requireContext()
            // This load is bound to the context rather than the fragment, unlike the avatar load
            // above.
            Glide.with(context)
                .load(it.src)
                .into(binding.imageView2)
        } ?: run {
            // With no card image, the whole image group is hidden instead of leaving an empty
            // view.
            binding.groupImage.setGone()
        }

        // Phone number.
        val phone = connectionData?.phone.run {
            this ?: ""
        }

        // Without a stored phone, the country comes from the device locale; with one, it comes
        // from the dialing code inside the number.
        if (phone.isBlank()) {
            val country = Locale.getDefault().country
            var code = ""
            val countryCodes: Array<String> =
                fragment.resources.getStringArray(R.array.country_codes)

            var flag: String? = null
            // Matching is by substring and the first hit wins, so the order of
            // R.array.country_codes decides which entry is picked; an empty locale country matches
            // the first entry.
            for (countryCode in countryCodes) {
                if (countryCode.contains(country)) {
                    flag = countryCode
                    break
                }
            }

            if (flag != null) {
                // The dialing code is the matched entry without its last three characters; with no
                // match it stays empty.
                code = flag.substring(0, flag.length - 3)
            }

            binding.tvCodeNumber.text =
                fragment.getString(R.string.prefix_country_code, country.toFlagEmoji(), code)
        } else {
            val countryCodes: Array<String> =
                fragment.resources.getStringArray(R.array.country_codes)
            // For "(+84)912345678" this yields "84".
            val code = phone.substringAfter("+").substringBefore(")")
            var flag: String? = null
            for (countryCode in countryCodes) {
                // The same first-substring-match rule applies: the code matches any entry that
                // contains it anywhere, and the earliest such entry wins.
                if (countryCode.contains(code)) {
                    flag = countryCode
                    break
                }
            }

            // The country is the part of the matched entry after its first comma.
            val country = flag?.substringAfter(",")

            binding.tvCodeNumber.text =
                fragment.getString(R.string.prefix_country_code, country?.toFlagEmoji(), code)
        }
    }
}
