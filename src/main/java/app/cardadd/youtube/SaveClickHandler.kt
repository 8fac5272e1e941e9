/*
 * Decides how Save stores the card, based on whether an existing card is being edited and where
 * the thumbnail comes from. A locally picked image (thumbnailUri) is uploaded first, and its
 * returned URL is passed on. A fetched YouTube thumbnail address (thumbnailSrc) is passed
 * directly.
 */
package app.cardadd.youtube

import android.view.View

import app.ui.UriPathUtils

import java.io.File

class SaveClickHandler(private val fragment: CardAddYoutubeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        when {
            fragment.cardContent != null -> {
                val imageUri = fragment.thumbnailUri
                if (imageUri != null) {
                    // When no file path resolves for the URI, the let block is skipped and nothing
                    // is saved.
                    UriPathUtils.getFilePath(fragment.requireContext(), imageUri)?.let { imagePath ->
                        fragment.upload(File(imagePath)) { imageUrl ->
                            fragment.handleUpdateCardContent(imageUrl)
                        }
                    }
                } else {
                    fragment.handleUpdateCardContent(null)
                }
            }
            (fragment.thumbnailUri == null && fragment.thumbnailSrc == null) -> {
                fragment.handleCreateCardContent(null)
            }
            fragment.thumbnailUri != null && fragment.thumbnailSrc == null -> {
                UriPathUtils.getFilePath(fragment.requireContext(), fragment.thumbnailUri!!)?.let { imagePath ->
                    fragment.upload(File(imagePath)) { imageUrl ->
                        fragment.handleCreateCardContent(imageUrl)
                    }
                }
            }
            else -> {
                // This branch is reached only when thumbnailSrc is set; any picked image alongside
                // it is not uploaded.
                fragment.thumbnailSrc?.let { imageUrl ->
                    fragment.handleCreateCardContent(imageUrl)
                }
            }
        }
    }
}
