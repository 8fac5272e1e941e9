/*
 * Lets the user choose a card page background from solid colours, preset gradients or an image,
 * sharing CardEditProfileViewModel with the host activity. onViewCreated wires the click handlers
 * and both adapters, then restores the profile's saved background. It writes the choice into the
 * first layout style, outlines the matching option, shows only the matching list and sends a
 * REQUEST_COLOR result. The result launchers are property initialisers, so they are registered
 * while the fragment is constructed. startCropImage sends a picked image to a 9:16 locked crop and
 * returns through cropImageLauncher.
 */
package app.cardedit.background

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentLayoutClassicBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import actionmenu.ImageAction
import actionmenu.toMenuItem
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.AngleConverter
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.events.DelayedEventHandler
import app.glide.GlideOptions
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.results.ImageResultHandler
import callbacks.CallbackDispatcher
import app.callbacks3.MultiEventHandler
import app.tasks.CallbackAdapter
import app.preview.CallbackHandler

class ClassicLayoutBackgroundFragment : HiltLayoutFragmentBase() {
    /**
     * Scoped to the activity, so the profile, layout styles and preset lists are the same
     * instances other activityViewModels fragments of that activity see.
     */
    val viewModel: CardEditProfileViewModel by activityViewModels()

    var pendingImageUri: Uri? = null

    val binding: FragmentLayoutClassicBinding by viewBinding(FragmentLayoutClassicBinding::bind)

    /**
     * Registration happens during construction, as the Activity Result API requires it before the
     * fragment reaches STARTED.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ImageResultHandler(this, 3))
    val takePhotoLauncher =
        registerForActivityResult(PickVisualMedia(), CallbackDispatcher(this, 4) as ActivityResultCallback<Uri?>)
    val pickFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), MultiEventHandler(this, 3))
    val requestPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), CallbackAdapter(this, 3) as ActivityResultCallback<ActivityResult>)
    /**
     * Receives the result of the crop activity launched by startCropImage.
     */
    private val cropImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), CallbackHandler(this))

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /**
     * Colours are parsed in list order, and Color.parseColor throws IllegalArgumentException on an
     * unparseable string; the corner radius is in pixels.
     */
    fun applyGradientBackground(view: View, colors: List<String>, angle: Int) {
        val gradientDrawable = GradientDrawable(
            AngleConverter.toGradientOrientation(angle),
            colors.map { Color.parseColor(it) }.toIntArray()
        )
        gradientDrawable.cornerRadius = 16.0f
        view.background = gradientDrawable
    }

    // Marks the chosen background option with the outline frame
    private fun View.setOutlineBackground() {
        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_template_outline)
    }

    /**
     * The private extension compiles to a JVM method setOutlineBackground(View), so this public
     * wrapper needs a different JVM name to avoid a signature clash.
     */
    @JvmName("setOutlineBackgroundOf")
    fun setOutlineBackground(view: View) = view.setOutlineBackground()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewBackgroundSolid.setOnDebouncedClickListener(ShowSolidPanelHandler(this))
        binding.viewBackgroundGradient.setOnDebouncedClickListener(ShowGradientPanelHandler(this))
        binding.viewImage.setOnDebouncedClickListener(ShowActionMenuHandler(this))
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // re-added on recreation.
        childFragmentManager.setFragmentResultListener(REQUEST_URL, viewLifecycleOwner, DelayedEventHandler(2, this))

        binding.run {
            recyclerViewColor.adapter = SolidColorAdapter(viewModel.colorHexesCopy).apply {
                onColorSelected = SolidItemClickedHandler(this@ClassicLayoutBackgroundFragment)
                onAddColorClick = ColorAddDialogHandler(this@ClassicLayoutBackgroundFragment) as (Int) -> Unit
            }
            recyclerViewGradient.adapter = GradientAdapter(viewModel.gradientsCopy).apply {
                onColorClick = GradientItemClickedHandler(this@ClassicLayoutBackgroundFragment)
            }
            // A null profile restores nothing. Each matching branch returns after sending its
            // result, so at most one background type is applied. Types are compared with the
            // lowercased enum text.
            viewModel.profile?.let { profile ->
                val backgroundType = profile.pageBackground
                if (backgroundType == BackgroundType.SOLID.toString().lowercase()) {
                    val hex = profile.pageBackgroundColorValue
                    // A solid type with a null colour falls through, and the later checks cannot
                    // match it, so nothing is restored.
                    if (hex != null) {
                        viewBackgroundSolid.setOutlineBackground()
                        imgSolid.backgroundTintList = ColorStateList.valueOf(Color.parseColor(hex))
                        with(viewModel) {
                            layoutStylesCopy.firstOrNull()?.let { layout ->
                                layout.backgroundSolid = Color.parseColor(hex)
                                layout.pageBackgroundType = BackgroundType.SOLID
                            }
                            // find yields the hex or null, and indexOf(null) gives -1 for a colour
                            // outside the presets. For example, presets [a, b, c] with hex equal
                            // to c select position 2.
                            val position = colorHexesCopy.indexOf(colorHexesCopy.find { it == hex })
                            (recyclerViewColor.adapter as? SolidColorAdapter)?.setSelectedIndex(
                                position
                            )
                            recyclerViewGradient.setGone()
                            recyclerViewColor.setVisible()
                        }
                        // The bundle is empty; setFragmentResult delivers only the REQUEST_COLOR
                        // key through the parent fragment manager.
                        setFragmentResult(REQUEST_COLOR, Bundle())
                        return
                    }
                }
                if (backgroundType == BackgroundType.GRADIENT.toString().lowercase()) {
                    // A null stored gradient falls back to a two-colour default, so the let block
                    // below always runs.
                    val gradient: List<String>? =
                        profile.pageBackgroundGradientValue ?: listOf("#17A7B4", "#33DC8D")
                    gradient?.let { colors ->
                        // Same colour set regardless of order
                        val gradientItem =
                            viewModel.gradientsCopy.find {
                                // Duplicates are ignored too, so stored [x, x, y] matches a preset
                                // [y, x].
                                it.colors.toList().containsAll(colors) && colors.containsAll(it.colors.toList())
                            }
                        val id: Int = viewModel.gradientsCopy.indexOf(gradientItem)
                        // A gradient outside the presets is left unselected rather than read at -1.
                        if (id < 0) return@let
                        with(viewModel) {
                            layoutStylesCopy.firstOrNull()?.let { layout ->
                                layout.backgroundGradient = colors
                                // The angle is taken from the preset, while the colours keep the
                                // stored order.
                                layout.angle = gradientsCopy[id].angle
                                layout.pageBackgroundType = BackgroundType.GRADIENT
                            }
                            viewBackgroundGradient.setOutlineBackground()
                            // Clears any tint so the gradient drawable's own colours are shown.
                            viewGradient.backgroundTintList = null
                            applyGradientBackground(
                                view = viewGradient,
                                angle = gradientsCopy[id].angle,
                                colors = gradientsCopy[id].colors.toList()
                            )
                            (recyclerViewColor.adapter as? SolidColorAdapter)?.setSelectedIndex(-1)
                            (recyclerViewGradient.adapter as? GradientAdapter)?.selectPosition(id)
                            recyclerViewGradient.setVisible()
                            recyclerViewColor.setGone()
                        }
                        setFragmentResult(REQUEST_COLOR, Bundle())
                        return
                    }
                }
                // Reached only when neither earlier branch returned; a null image value restores
                // nothing.
                if (backgroundType == BackgroundType.IMAGE.toString().lowercase() && profile.pageBackgroundImageValue != null) {
                    val urlImage = profile.pageBackgroundImageValue
                    // Adds the remove action to imageSources only when an image background is
                    // restored.
                    viewModel.imageSources.add(ImageAction.IMAGE_REMOVE.toMenuItem())
                    viewImage.setOutlineBackground()
                    // Drops the outline from the other two options so only the image option is
                    // marked.
                    viewBackgroundSolid.background = null
                    viewBackgroundGradient.background = null
                    Glide.with(this@ClassicLayoutBackgroundFragment)
                        .load(urlImage?.src)
                        .apply(GlideOptions.defaultOptions)
                        .into(imgPicker)
                    with(viewModel) {
                        layoutStylesCopy.firstOrNull()?.let { layout ->
                            layout.backgroundUrl = urlImage?.src
                            // Only the remote source is kept for the restored image; any local URI
                            // is cleared.
                            layout.backgroundUri = null
                            layout.pageBackgroundType = BackgroundType.IMAGE
                        }
                        (recyclerViewColor.adapter as? SolidColorAdapter)?.setSelectedIndex(-1)
                        (recyclerViewGradient.adapter as? GradientAdapter)?.selectPosition(-1)
                        recyclerViewGradient.setGone()
                        recyclerViewColor.setGone()
                    }
                    setFragmentResult(REQUEST_COLOR, Bundle())
                }
            }
        }
    }

    /**
     * Only the last fixAspectRatio assignment takes effect, so the crop is locked to 9:16 with
     * guidelines shown.
     */
    fun startCropImage(uri: Uri?) {
        val cropImageOptions = CropImageOptions().apply {
            guidelines = CropImageView.Guidelines.ON
            fixAspectRatio = false
            aspectRatioX = 9
            aspectRatioY = 16
            fixAspectRatio = true
        }
        val context = requireContext()
        // Checks the option values before they are parcelled into the intent.
        cropImageOptions.validate()
        val cropIntent = Intent().apply {
            setClass(context, CropImageActivity::class.java)
            // The source URI and options are nested in one bundle under CROP_IMAGE_EXTRA_BUNDLE,
            // the keys CropImageActivity reads.
            val extras = Bundle().apply {
                putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
            }
            putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras)
        }
        cropImageLauncher.launch(cropIntent)
    }

    companion object {
        /**
         * REQUEST_URL is listened for on childFragmentManager, and REQUEST_COLOR is sent to the
         * parent fragment manager.
         */
        private const val REQUEST_URL = "REQUEST_URL"
        private const val REQUEST_COLOR = "REQUEST_COLOR"
    }
}
