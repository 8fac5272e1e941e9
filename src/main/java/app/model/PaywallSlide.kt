/*
 * Fixed set of paywall slides, each pairing title, subtitle and image resource ids with a literal
 * highlight string. It is parcelled by constant name rather than by fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvirix.android.snapcard.R

/**
 * `highLightText` is a plain literal, not a string resource, so it is not localized through
 * resources like the other three values.
 */
enum class PaywallSlide(val titleResource: Int, val subtitleResource: Int, val imgSlideResource: Int, val highLightText: String): Parcelable {
    PaywallSlide1(
        titleResource = R.string.paywall_slide_title_1,
        subtitleResource = R.string.paywall_slide_subtitle_1,
        imgSlideResource = R.drawable.bg_paywall_slide_1,
        highLightText = "Personalize"
    ),
    PaywallSlide2(
        titleResource = R.string.paywall_slide_title_2,
        subtitleResource = R.string.paywall_slide_subtitle_2,
        imgSlideResource = R.drawable.bg_paywall_slide_2,
        highLightText = "Multiple Cards"
    ),
    PaywallSlide3(
        titleResource = R.string.paywall_slide_title_3,
        subtitleResource = R.string.paywall_slide_subtitle_3,
        imgSlideResource = R.drawable.bg_paywall_slide_3,
        highLightText = "QR code"
    ),
    /**
     * This highlight text contains a newline, so it spans two lines when shown.
     */
    PaywallSlide4(
        titleResource = R.string.paywall_slide_title_4,
        subtitleResource = R.string.paywall_slide_subtitle_4,
        imgSlideResource = R.drawable.bg_paywall_slide_4,
        highLightText = "what\nmatters"
    );

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written; the resource ids are recovered from the enum itself on
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaywallSlide> {
        /**
         * `valueOf` throws `IllegalArgumentException` for a name that no longer exists, so
         * renaming a constant breaks parcels written earlier. A null string fails at `!!` with a
         * `NullPointerException`.
         */
        override fun createFromParcel(parcel: Parcel): PaywallSlide {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaywallSlide?> {
            return arrayOfNulls(size)
        }
    }
}
