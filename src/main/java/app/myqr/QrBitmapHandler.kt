package app.myqr

import android.graphics.Bitmap
import app.model.Card
import app.ui.util.generateQrCode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvirix.android.snapcard.databinding.FragmentMyQrBinding
import ext.withBackground

/**
 * Draws my card's QR code once its centre logo has loaded: the card's link (as the share screen
 * encodes it) in the card's QR colours, [size] pixels square, the logo on the QR background.
 */
class QrBitmapHandler(
    private val backgroundColor: Int,
    private val card: Card,
    private val size: Int,
    private val color: Int,
    private val fragment: MyQRFragment,
    private val binding: FragmentMyQrBinding,
) : (Bitmap?) -> Unit {
    override fun invoke(logo: Bitmap?) {
        val qrCode = ("https://link.example/" + (card.uri ?: "")).generateQrCode(
            size = size,
            overlayIcon = logo?.withBackground(backgroundColor),
            color = color,
            backgroundColor = backgroundColor,
        )
        Glide.with(fragment)
            .load(qrCode)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.imgQRCode)
    }
}
