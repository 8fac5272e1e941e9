/*
 * Lets the user build or edit a photo block of a card: pick up to 10 images, choose a slide,
 * carousel or grid layout, optionally hide the block, then save it to the server. cardPhotos is
 * the list that PhotoAdapter shows. The picker, the delete button and the per-item remove callback
 * change it in place, and each change is followed by updateEmptyState. selectedPhotos holds the
 * CardContentPhoto entries to be sent; in edit mode it starts with the stored photos. On save,
 * photos that still carry a local uri are uploaded one at a time and their URLs appended to
 * selectedPhotos. The block is then updated when cardContent has an id, or created otherwise.
 */
package app.cardphoto

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.blocks.BlockType
import app.dialog.ConfirmDialog
import app.dialog.MessageDialog
import app.model.CardContent
import app.model.CardContentPhoto
import app.model.Image2 as Image
import app.model.PhotoContent
import app.ui.sheet.BaseViewModel
import app.ui.UriPathUtils
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.binding.viewBinding
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardAddPhotoBinding
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

@AndroidEntryPoint
class CardAddPhotoFragment : HiltBaseFragment() {
    val binding by viewBinding(FragmentCardAddPhotoBinding::bind)
    override fun getViewModelOwner(): BaseViewModel = cardAddViewModel
    /**
     * getViewModelOwner is declared above this property and uses it; that works because the
     * viewModels() delegate resolves lazily on first access.
     */
    val cardAddViewModel: CardAddContentViewModel by viewModels()
    @JvmField
    var cardContent: CardContent? = null
    @JvmField
    internal var cardPhotos = arrayListOf<PhotoContent>()
    @JvmField
    internal var selectedPhotos = arrayListOf<CardContentPhoto>()
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. The uri is null when the user closes the picker without
     * choosing; the empty state is refreshed either way.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            cardPhotos.add(PhotoContent(uri = it))
            // The new photo is last, so its index is size - 1 after the add.
            binding.recyclerViewPhoto.adapter?.notifyItemInserted(cardPhotos.size - 1)
        }
        updateEmptyState()
    }
    /**
     * This order fixes the layout indices used by the delete reset and the edit-mode selection: 0
     * slide, 1 carousel, 2 grid.
     */
    private val layoutIcons = listOf(
        R.drawable.ic_slide,
        R.drawable.ic_carousel,
        R.drawable.ic_grid
    )
    /**
     * Layout name chosen through LayoutAdapter; it is lowercased when sent to the server.
     */
    internal var photoLayout = "slide"

    @JvmName("updateEmptyState")
    internal fun updateEmptyState() {
        if (cardPhotos.isEmpty()) {
            binding.tvAddPhotos.setVisible()
            binding.recyclerViewPhoto.setGone()
        } else {
            binding.tvAddPhotos.setGone()
            binding.recyclerViewPhoto.setVisible()
        }
        // Save stays disabled while the list is empty.
        binding.tvSave.isEnabled = cardPhotos.isNotEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            imgBack.setOnDebouncedClickListener {
                requireActivity().finish()
            }
            tvSave.setOnDebouncedClickListener {
                // A block with an id is updated; otherwise, including a cardContent whose id is
                // null, a new block is created.
                if (cardContent?.id != null) {
                    lifecycleScope.launch {
                        uploadPhotos()
                    }
                } else {
                    lifecycleScope.launch {
                        saveCardContent()
                    }
                }
            }
            imgAddPhoto.setOnDebouncedClickListener {
                // The picker opens only while fewer than 10 photos are listed; with 10 the message
                // dialog shows instead.
                if (cardPhotos.size < 10) {
                    pickImageLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    MessageDialog.createWithArgs(
                        getString(R.string.error_pick_image_title),
                        getString(R.string.error_pick_image_sub_title),
                        MessageDialog.DialogType.MESSAGE_DIALOG.ordinal,
                        actionButtonText = getString(R.string.ok),
                    ).show(parentFragmentManager, MessageDialog::class.java.name)
                }
            }
            tvAddPhotos.setOnDebouncedClickListener {
                if (cardPhotos.size < 10) {
                    pickImageLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    MessageDialog.createWithArgs(
                        getString(R.string.error_pick_image_title),
                        getString(R.string.error_pick_image_sub_title),
                        MessageDialog.DialogType.MESSAGE_DIALOG.ordinal,
                        actionButtonText = getString(R.string.ok),
                    ).show(parentFragmentManager, MessageDialog::class.java.name)
                }
            }
            tvDelete.setOnDebouncedClickListener {
                // Nothing to delete, so no confirmation dialog is shown.
                if (cardPhotos.isEmpty()) return@setOnDebouncedClickListener
                ConfirmDialog.newInstance(
                    getString(R.string.confirm_delete_card),
                    getString(R.string.confirm_delete_card_des),
                    getString(R.string.delete),
                    ConfirmDialog.ButtonCollection.DANGER,
                    true,
                    resultHandler = {
                        if (it) {
                            cardPhotos.clear()
                            selectedPhotos.clear()
                            photoLayout = "slide"
                            binding.recyclerViewPhoto.adapter?.notifyDataSetChanged()
                            updateEmptyState()
                            (binding.recyclerViewPhotoLayout.adapter as? LayoutAdapter)?.let { adapter ->
                                adapter.selectedLayout = 0
                                adapter.notifyItemChanged(0)
                                // The previously selected item is redrawn before previousLayout is
                                // reset, so its highlight is cleared.
                                adapter.notifyItemChanged(adapter.previousLayout)
                                adapter.previousLayout = 0
                            }
                        }
                    },
                    primaryButtonIconId = 0,
                )?.show(childFragmentManager, ConfirmDialog::class.java.name)

            }
        }
        // API 33 added the typed getParcelable; older versions use the deprecated form with a safe
        // cast, which yields null for a wrong type.
        cardContent = arguments?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_card_content", CardContent::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("arg_card_content") as? CardContent
            }
        }
        val photoAdapter = PhotoAdapter(cardPhotos) {
            // Runs before removeAt, while cardPhotos still holds the entry at index it;
            // selectedPhotos is touched only in edit mode.
            if (cardContent != null) selectedPhotos.removeAll(MatchUrlPredicate(this, it))
            cardPhotos.removeAt(it)
            binding.recyclerViewPhoto.adapter?.notifyItemRemoved(it)
            updateEmptyState()
        }
        val layoutAdapter = LayoutAdapter(layoutIcons) { name ->
            photoLayout = name
        }
        binding.recyclerViewPhoto.adapter = photoAdapter
        binding.recyclerViewPhotoLayout.adapter = layoutAdapter
        cardContent?.let {
            binding.tvTitle.text = getString(R.string.edit_photo_button)
            cardPhotos.clear()
            selectedPhotos.addAll(it.cardContentPhotos.orEmpty())
            // Stored photos become entries with a url but no uri, so the upload loops skip them
            // and they are kept through selectedPhotos.
            it.cardContentPhotos?.map { imagePhoto ->
                photoLayout = it.photoLayout ?: "slide"
                cardPhotos.add(
                    PhotoContent(
                        null,
                        imagePhoto.image?.src
                    )
                )
            }
            updateEmptyState()
            // Compares the stored name with each icon's lowercased localized label. For example,
            // if photoLayout equals the lowercased R.string.grid text, index is 2; with no match,
            // the first layout is selected.
            val currentIcon = layoutIcons.firstOrNull { icon ->
                photoLayout == when (icon) {
                    R.drawable.ic_slide -> getString(R.string.slide).lowercase()
                    R.drawable.ic_carousel -> getString(R.string.carousel).lowercase()
                    R.drawable.ic_grid -> getString(R.string.grid).lowercase()
                    else -> null
                }
            }

            val index = currentIcon?.let { layoutIcons.indexOf(it) } ?: -1

            val adapter = binding.recyclerViewPhotoLayout.adapter as? LayoutAdapter
            if (index != -1) {
                adapter?.let {
                    it.selectedLayout = index
                    it.notifyItemChanged(index)
                    it.notifyItemChanged(it.previousLayout)
                    it.previousLayout = index
                }
            } else {
                // Nếu không tìm thấy layout, chọn lại mặc định
                adapter?.let {
                    it.selectedLayout = 0
                    it.notifyItemChanged(0)
                    it.notifyItemChanged(it.previousLayout)
                    it.previousLayout = 0
                }
            }
            binding.recyclerViewPhoto.adapter?.notifyDataSetChanged()
            // A null hided counts as not hidden.
            binding.btnSwitch.isChecked = it.hided ?: false
            binding.grEdit.setVisible()
        }

    }


    /**
     * Opens the picker for one more photo, or tells the user that the card already holds its
     * maximum of 10.
     */
    fun onAddPhotoClick() {
        if (cardPhotos.size < 10) {
            pickImageLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            MessageDialog.createWithArgs(
                getString(R.string.error_pick_image_title),
                getString(R.string.error_pick_image_sub_title),
                MessageDialog.DialogType.MESSAGE_DIALOG.ordinal,
                actionButtonText = getString(R.string.ok),
            ).show(parentFragmentManager, MessageDialog::class.java.name)
        }
    }

    /**
     * Edit-mode save: uploads every photo that still has a local uri, then hands the new URLs to
     * handleUpdateCardContentPhoto.
     */
    suspend fun uploadPhotos() {
        val uploadedUrls = mutableListOf<String>()
        // A copy: the user may add or remove photos while an upload is awaited.
        val cardPhotos = cardPhotos.toList()
        for (photo in cardPhotos) {
            // Already on the server, either loaded from the block or uploaded by an earlier save
            // attempt.
            if (photo.uri == null) continue
            // A uri that resolves to no file path is skipped without a message.
            val filePath = UriPathUtils.getFilePath(requireContext(), photo.uri!!) ?: continue
            val file = File(filePath)
            val mediaType = file.mimeTypeOf()
            val requestFile = file.asRequestBody(mediaType.toMediaType())
            // The form field name is image, and the part's media type comes from the file.
            val multipartBody = MultipartBody.Part.createFormData("image", file.name, requestFile)
            // Each upload is awaited before the next one starts
            cardAddViewModel.uploadFile(multipartBody)
                .onSuccess {
                    it.data?.url?.let { url ->
                        uploadedUrls.add(url)
                        // Now on the server, as a loaded photo is: a save after a failed one
                        // doesn't upload it again.
                        photo.uri = null
                        photo.url = url
                    }
                }
                .onError { error ->
                    showSnackbar(binding.root, error.message)
                }
                .launchIn(lifecycleScope)
                .join()
        }
        // Runs even when some uploads failed, with only the URLs that succeeded.
        handleUpdateCardContentPhoto(uploadedUrls)
    }
    suspend fun handleUpdateCardContentPhoto(uploadedUrls: MutableList<String>) {
        // Switches to Main because it changes the lists and reads the switch, and the activity is
        // touched when the request succeeds.
        withContext(Dispatchers.Main) {
            uploadedUrls.forEach { url ->
                selectedPhotos.add(CardContentPhoto(image = Image(src = url)))
            }
            cardContent?.let {
                // Assigns the same list object, so the block and the fragment share it afterwards.
                it.cardContentPhotos = selectedPhotos
                it.photoLayout = photoLayout.lowercase()
                it.hided = binding.btnSwitch.isChecked
                // Launched without being awaited, so this method returns before the server
                // answers. On success, the activity's flags are set and the screen is popped.
                cardAddViewModel.updateCardContent(it.id.toString(), it)
                    .onSuccess {
                        (activity as? CardAddContentActivity)?.hasUnsavedChanges = false
                        (activity as? CardAddContentActivity)?.hasResult = true
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }.onError { error ->
                        showSnackbar(binding.root, error.message)
                    }.launchIn(lifecycleScope)
            }
        }
    }
    /**
     * Create-mode save: uploads new photos like uploadPhotos, then creates a new photo block from
     * selectedPhotos.
     */
    suspend fun saveCardContent() {
        val uploadedUrls = mutableListOf<String>()
        // A copy: the user may add or remove photos while an upload is awaited.
        val cardPhotos = cardPhotos.toList()
        // return@forEach skips one photo and moves on to the next, as continue does in
        // uploadPhotos.
        cardPhotos.forEach { photo ->
            if (photo.uri == null) return@forEach
            val filePath = UriPathUtils.getFilePath(requireContext(), photo.uri!!) ?: return@forEach
            val file = File(filePath)
            val mediaType = file.mimeTypeOf()
            val requestFile = file.asRequestBody(mediaType.toMediaType())
            val multipartBody = MultipartBody.Part.createFormData("image", file.name, requestFile)
            cardAddViewModel.uploadFile(multipartBody)
                .onSuccess {
                    it.data?.url?.let { url ->
                        uploadedUrls.add(url)
                        // Now on the server, as a loaded photo is: a save after a failed one
                        // doesn't upload it again.
                        photo.uri = null
                        photo.url = url
                    }
                }
                .onError { error ->
                    showSnackbar(binding.root, error.message)
                }
                .launchIn(lifecycleScope)
                .join()
        }

        // Appended only after every upload has been awaited, so the new block lists them in pick
        // order.
        uploadedUrls.forEach { url ->
            selectedPhotos.add(CardContentPhoto(image = Image(src = url)))
        }
        cardAddViewModel.createCardContent(
            CardContent(
                type = BlockType.PHOTO.type,
                photoLayout = photoLayout.lowercase(),
                card = arguments?.getString(ARG_CARD_ID),
                priority = ((activity as? CardAddContentActivity)?.cardSize ?: 0) + 1,
                cardContentPhotos = selectedPhotos,
            )
        )
            .onSuccess {
                (activity as? CardAddContentActivity)?.hasResult = true
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            .onError { error ->
                showSnackbar(binding.root, error.message)
            }.launchIn(lifecycleScope)
    }

    companion object {
        const val ARG_CARD_ID = "ARG_CARD_ID"

        /**
         * Builds the fragment with the card id and an optional block to edit. A null cardContent
         * opens it in create mode, since onViewCreated then reads null for that key.
         */
        fun newInstance(cardId: String?, cardContent: CardContent?): CardAddPhotoFragment {
            val fragment = CardAddPhotoFragment()
            val bundle = Bundle()
            bundle.putString(ARG_CARD_ID, cardId)
            bundle.putParcelable("arg_card_content", cardContent)
            fragment.arguments = bundle
            return fragment
        }
    }

}
