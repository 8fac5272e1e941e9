/*
 * Shows a card thumbnail, either from a URI string passed to newInstance or from a photo picked
 * later, and reports changes to the parent through fragment results under REQUEST_THUMBNAIL_PHOTO.
 * onViewCreated loads the initial URI with Glide, wires the delete, edit and add buttons, and
 * listens on childFragmentManager for results from the source dialog. A picked photo goes through
 * showPhoto, which swaps the empty group for the thumbnail group and posts the URI. Delete posts
 * ARG_DELETE instead.
 */
package app.ui.cardlayout

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.cardadd.youtube.CardAddYoutubeFragment
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.databinding.FragmentThumbnailBinding
import com.bumptech.glide.Glide
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ThumbnailFragment : ThumbnailFragmentBase() {

    internal val binding by viewBinding(FragmentThumbnailBinding::bind)

    companion object {
        fun newInstance(uri: String?): ThumbnailFragment {
            val fragment = ThumbnailFragment()
            fragment.arguments = Bundle().apply {
                putString("ARG_URI", uri)
            }
            return fragment
        }
    }

    /**
     * Launchers are created as fields because the Activity Result API requires registration before
     * the fragment is started. A null Uri means the user picked nothing.
     */
    val pickVisualLauncher = registerForActivityResult(PickVisualMedia()) { uri ->
        if (uri != null) showPhoto(uri)
    }

    /**
     * The callback receives an ActivityResult. Nothing is shown when its Intent or the Intent's
     * data is null, as on cancel.
     */
    val getContentLauncher = registerForActivityResult(StartActivityForResult()) { uri ->
        uri.data?.data?.let { showPhoto(it) }
    }
    val takePictureLauncher = registerForActivityResult(StartActivityForResult()) { uri ->
        uri.data?.data?.let { showPhoto(it) }
    }

    override fun getViewModelOwner(): BaseViewModel?  = null

    fun showSourceDialog() {
        // The dialog is shown on childFragmentManager. Any result it posts with setFragmentResult
        // therefore arrives at the listener registered in onViewCreated.
        ThumbnailPhotoDialogFragment().show(childFragmentManager, ThumbnailPhotoDialogFragment::class.java.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an ARG_URI argument, nothing is loaded and the groups stay as the layout defines
        // them.
        arguments?.getString("ARG_URI")?.let { uri ->
            loadThumbnail(uri)
        }
        binding.run {
            imgDelete.setOnDebouncedClickListener {
                grThumbnail.setGone()
                grEmpty.setVisible()
                // The qualifier is needed because inside binding.run the receiver is the binding.
                // The result goes to this fragment's parentFragmentManager.
                this@ThumbnailFragment.setFragmentResult("REQUEST_THUMBNAIL_PHOTO", Bundle().apply {
                    putBoolean("ARG_DELETE", true)
                })
            }
            imgEdit.setOnDebouncedClickListener {
                showSourceDialog()
            }
            imgAddContent.setOnDebouncedClickListener(DismissClickListener(this@ThumbnailFragment))
        }
        // Receive photo results for as long as the view lives
        childFragmentManager.setFragmentResultListener(
            "REQUEST_THUMBNAIL_PHOTO",
            viewLifecycleOwner,
            FragmentResultCallback(this, 0)
        )
    }

    /**
     * This uses binding, so it must run while the view exists.
     */
    fun showPhoto(uri: Uri) {
        binding.grEmpty.setGone()
        binding.grThumbnail.setVisible()
        requireContext().let { cxt ->
            Glide.with(cxt)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgThumbnail)
        }
        (parentFragment as? CardAddYoutubeFragment)?.thumbnailSrc = null
        val result = Bundle().apply {
            putParcelable("ARG_URI", uri)
        }
        setFragmentResult("REQUEST_THUMBNAIL_PHOTO", result)

    }

    /**
     * A null uri leaves the view unchanged. A non-null one shows the thumbnail group and lets
     * Glide load the string.
     */
    fun loadThumbnail(uri: String?){
        binding.run {
            uri?.let { u ->
                grThumbnail.setVisible()
                grEmpty.setGone()
                requireContext().let { cxt ->
                    Glide.with(cxt)
                        .load(u)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgThumbnail)
                }
            }
        }
    }


}
