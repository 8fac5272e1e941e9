/*
 * Handles a click on the card form. It first requires a response on the field page, then chooses
 * between uploading a new thumbnail, updating the card content and creating it. Uploads finish
 * through CardAddNameHandler when editing existing content and through CardAddTextHandler when
 * creating new content.
 */
package card.add.form

import android.view.View
import androidx.core.content.ContextCompat.getDrawable
import app.ui.UriPathUtils
import com.lanvirix.android.snapcard.R
import java.io.File

class ThumbnailUpdateLambda(private val `this`: CardAddFormFragment) : Function1<View, Unit> {
	  override fun invoke(v: View) {
		  with(`this`) {
		      // Finds the first pager page's field fragment by its switcher tag; if none is found,
		      // the check is skipped and the save goes ahead.
		      val fieldFragment = childFragmentManager.findFragmentByTag(
                "android:switcher:".plus(binding.viewPager.id).plus(":0")
            ) as? CardFieldFragment
            // An empty response blocks the save: the pager jumps to the field page, and the input
            // gets focus and the error background.
            if (fieldFragment != null && fieldFragment.binding.edtResponse.text.isNullOrEmpty()) {
                binding.viewPager.currentItem = 0
                fieldFragment.apply {
                    val bg =
                        if (binding.edtResponse.text.isNullOrEmpty()) {
                            binding.edtResponse.requestFocus()
                            getDrawable(requireContext(), R.drawable.bg_edt_error)
                        } else {
                            getDrawable(requireContext(), R.drawable.bg_edt_outline)
                        }
                    binding.edtResponse.background = bg
                }
            } else {
                // The first case needs a thumbnail, either a newly picked uri or a stored source
                // on the content. The second case has no content and no thumbnail, so the content
                // is created without one.
                when {
                    (thumbnailUri != null || cardContent?.contactThumbnail?.src.isNullOrEmpty().not())
                            && (cardContent != null || thumbnailUri != null) -> {
                        if (cardContent != null) {
                            // When editing, a freshly picked image is uploaded first; with only a
                            // stored source, the update goes ahead with null.
                            val uri = thumbnailUri
                            if (uri != null) {
                                // The upload runs only when the uri resolves to a file path.
                                UriPathUtils.getFilePath(requireContext(), uri)?.let { path ->
                                    upload(
                                        File(path),
                                        CardAddNameHandler(`this`)
                                    )
                                }
                            } else {
                                handleUpdateCardContent(null)
                            }
                        } else {
                            thumbnailUri?.let {
                                UriPathUtils.getFilePath(requireContext(), it)?.let { path ->
                                    upload(
                                        File(path),
                                        CardAddTextHandler(`this`)
                                    )
                                }
                            }
                        }
                    }

                    cardContent == null -> {
                        handleCreateCardContent(null)
                    }
                }
            }
		  }
	  }
}
