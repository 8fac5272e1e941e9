/*
 * Lets the user choose a banner cover from an image picker, a content chooser or a camera, crops
 * it to a fixed banner ratio, and shows a cover that is already saved. Each launcher result that
 * holds a usable Uri goes through launchCropActivity to cropLauncher, whose handler passes the
 * cropped image on. The fragment shares CardEditProfileViewModel with its activity, and reads or
 * changes the profile cover source, the banner layout in layouts, and actionMenus. The launchers
 * are registered as fields so that they exist before the fragment starts.
 */
package app.cardcover

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import actionmenu.ImageAction
import actionmenu.toMenuItem
import app.binding.viewBinding
import app.model.LayoutStyle
import app.ui.sheet.BaseViewModel
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.databinding.FragmentLayoutBannerBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.sheet.BaseMvpFragment
import app.cardcover.BannerCropResultHandler
import com.lanvirix.android.snapcard.R

class CoverBannerFragment : BaseMvpFragment(R.layout.fragment_layout_banner) {

    val binding by viewBinding(FragmentLayoutBannerBinding::bind)

    val viewModel: CardEditProfileViewModel by activityViewModels()

    var coverUri: Uri? = null

    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled pick returns no data, so nothing is cropped.
            it?.data?.data?.let { uri -> launchCropActivity(uri) }
        }

    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent gives null on cancel, and the labelled return leaves the lambda without
            // cropping.
            launchCropActivity(it ?: return@registerForActivityResult)
        }

    /**
     * Uses a Uri returned in the result, or coverUri when there is none; if both are null, nothing
     * happens.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            (it?.data?.data ?: coverUri)?.let { uri -> launchCropActivity(uri) }
        }

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Crops only when the screen returns RESULT_OK and coverUri already holds a Uri.
            if (it.resultCode == Activity.RESULT_OK)
                coverUri?.let { uri -> launchCropActivity(uri) }
        }

    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The cropped cover is shown and sent to the hub as REQUEST_BANNER {ARG_URI}.
                BannerCropResultHandler(this).onActivityResult(it)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgCover.setOnDebouncedClickListener {
            pickImageLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        }

        // A child fragment can send a URL under REQUEST_URL, which replaces the profile cover
        // source; a bundle without URL is ignored.
        childFragmentManager.setFragmentResultListener("REQUEST_URL", viewLifecycleOwner) { _, bundle ->
            val url = bundle.getString("URL")
            if (url != null) {
                viewModel.profile?.layoutCover?.src = url
            }
        }

        // A saved cover source restores the filled state: it is loaded into the image, the remove
        // action is offered, and the empty group is hidden.
        val src = viewModel.profile?.layoutCover?.src
        if (src != null) {
            // The banner layout takes the cover by URL instead of a stored image
            val bannerLayout = viewModel.layouts.firstOrNull { it.layoutType == LayoutStyle.BANNER }
            if (bannerLayout != null) {
                bannerLayout.bannerCover = null
                bannerLayout.bannerCoverUrl = src
            }
            Glide.with(this).load(src).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgCover)
            val action = ImageAction.IMAGE_REMOVE
            // The contains check stops the remove action from being added again each time
            // onViewCreated runs.
            if (!viewModel.actionMenus.contains(action.toMenuItem())) {
                viewModel.actionMenus.add(action.toMenuItem())
            }
            binding.grEmpty.setGone()
            // An empty bundle is sent here, unlike the crop path, which carries ARG_URI.
            setFragmentResult("REQUEST_BANNER", Bundle())
        }
    }

    // Opens the cropper fixed to the banner's 393:217 aspect ratio.
    fun launchCropActivity(uri: Uri) {
        val options = CropImageOptions()
        options.guidelines = CropImageView.Guidelines.ON
        options.fixAspectRatio = false
        options.aspectRatioX = 393
        options.aspectRatioY = 217
        // Only this final true takes effect and locks the crop box to 393:217, so a crop 786
        // pixels wide is 434 pixels tall.
        options.fixAspectRatio = true
        val context = requireContext()
        // The options are validated before they are put into the bundle.
        options.validate()
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        val bundle = Bundle()
        // CropImageActivity reads the source and options from this inner bundle under
        // CROP_IMAGE_EXTRA_BUNDLE.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropLauncher.launch(intent)
    }

    override fun getViewModelOwner(): BaseViewModel = viewModel

    companion object
}
