/*
 * Shows the user's own QR card. When the view is created, it fetches the current card's details
 * and sizes the code from the shorter screen side. It resolves the code and background colours,
 * then loads the centre image, which is either remote or the bundled logo, and hands that bitmap
 * to QrBitmapHandler together with the colours, size and binding. The same response fills the job,
 * name and username views. The request flow is wrapped with the view model's loading and error
 * handling, and collected in the view lifecycle scope, so it stops when the view is destroyed.
 */
package app.myqr

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.card.change.CardChangeStatusLiveData
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import com.lanvirix.android.snapcard.ui.base.BaseFragment
import app.ui.sheet.BaseViewModel
import app.ui.spotlight.SpotlightCheckListener
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.toPx
import app.ui.util.setGone
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentMyQrBinding
import com.lanvirix.android.snapcard.ui.scan.myqr.MyQRViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.ViewModelProvider

class MyQRFragment : BaseFragment(R.layout.fragment_my_qr) {

    val binding by viewBinding(FragmentMyQrBinding::bind)
    override fun getViewModelOwner(): BaseViewModel? = null
    /**
     * viewModels() resolves through the overridden defaultViewModelProviderFactory below, so the
     * instance is built by the host activity's factory.
     */
    private val viewModel: MyQRViewModel by viewModels()

    /** The view model (built with the repositories) comes from the host activity's Hilt factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    companion object {
        fun newInstance() = MyQRFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSwitch.setOnCheckedChangeListener(SpotlightCheckListener(this, 1))

        // The card id is the first element of the current pair, or an empty string when no pair is
        // set.
        viewModel.repository.getCardDetail(
            CardChangeStatusLiveData.get().getCurrentPair()?.first.orEmpty(),
            viewModel.localRepository.getUserId()
        )
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess { response ->
                val cardData = response.data
                if (cardData != null) {
                    try {
                        val displayMetrics = DisplayMetrics()
                        this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                        var deviceWidth = displayMetrics.widthPixels
                        val deviceHeight = displayMetrics.heightPixels
                        // The width becomes the smaller side: 1080x2340 keeps 1080, and 2340x1080
                        // also yields 1080, so the QR size stays the same in landscape.
                        if (deviceWidth > deviceHeight) deviceWidth = deviceHeight

                        // get qr code
                        val color =
                            if (cardData.qrColor != null) Color.parseColor(cardData.qrColor)
                            else ContextCompat.getColor(requireContext(), R.color.colorNeutral2)
                        // Color.parseColor throws on a malformed string; that lands in the catch
                        // below and skips every remaining view update for this response.
                        val backgroundColor =
                            if (cardData.qrBackground != null) Color.parseColor(cardData.qrBackground)
                            else ContextCompat.getColor(requireContext(), R.color.colorNeutral7)
                        loadQrCode(
                            cardData.qrPhoto?.src,
                            QrBitmapHandler(backgroundColor, cardData, deviceWidth, color , this@MyQRFragment, binding)
                        )
                        // set job title and company
                        if (cardData.jobTitle != null && cardData.companyName != null) {
                            // The "at" job text is shown only when both title and company exist;
                            // otherwise the whole line is hidden.
                            binding.tvJob.text = getString(
                                R.string.card_job_desc_at,
                                cardData.jobTitle ?: "", cardData.companyName ?: ""
                            )
                        } else {
                            binding.tvJob.setGone()
                        }
                        // Falls back to name when profileName is null.
                        binding.tvName.text = cardData.profileName ?: cardData.name
                        binding.tvUsername.text = cardData.uri
                    } catch (e: Exception) {
                    }
                }
            }
            .onError {
                showError(binding.root, it.message)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Delivers the QR centre bitmap to callback at 100.toPx square. With a url, Glide decodes it
     * asynchronously and calls back only once the resource is ready, so a failed load never calls
     * back. Without a url, the bundled logo is rasterized and passed back at once, or null if the
     * drawable cannot be resolved.
     */
    @SuppressLint("CheckResult")
    private fun loadQrCode(url: String?, callback: (Bitmap?) -> Unit) {
        if (url != null) {
            val requestBuilder =
                Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .apply(
                        RequestOptions()
                            .override(
                                100.toPx,
                                100.toPx
                            )
                    )
            requestBuilder.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    callback(resource)
                }

                // The bitmap has already been handed to the callback, so there is nothing held
                // here to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // do nothing
                }
            })
        } else {
            callback(ContextCompat.getDrawable(requireContext(), R.drawable.ic_logo_qr_code)
                ?.toBitmap(width = 100.toPx, height = 100.toPx))
        }
    }
}
