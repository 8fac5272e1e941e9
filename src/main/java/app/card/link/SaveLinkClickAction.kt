/*
 * Handles the save click for a link card by taking one of four paths. When existing content is
 * being edited and a new local thumbnail exists, that file is uploaded first. When it is edited
 * without one, the form fields are written into cardContent and an update is sent, and its result
 * runs a success or error callback. When new content is created, either handleCreateCardContent
 * runs with no image or the thumbnail is uploaded first. The activity's unsaved-changes flag is
 * cleared before any path runs.
 */
package app.card.link

import android.view.View
import app.model.Image2
import app.ui.UriPathUtils
import app.ui.binding.SettingsTabsPagerBinding
import app.ui.util.onError
import app.ui.util.onSuccess
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import java.io.File
import java.util.Objects
import kotlinx.coroutines.flow.launchIn

internal class SaveLinkClickAction(private val fragment: CardAddLinkFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            (activity as? CardAddContentActivity)?.hasUnsavedChanges = false

            // A non-null cardContent means an existing entry is being edited, and null means a new
            // one is being created.
            when {
                cardContent != null -> {
                    when {
                        thumbnailUri != null -> {
                            val binding = binding
                            val path = UriPathUtils.getFilePath(requireContext(), thumbnailUri!!)
                            // If the URI cannot be resolved to a file path, nothing is saved and
                            // no error is shown.
                            if (path != null) {
                                uploadImage(File(path), LinkFieldsSaveLambda(fragment, SettingsTabsPagerBinding.bind(binding.root))::invoke)
                            }
                        }

                        else -> {
                            // With no new icon, the existing thumbnailSrc is kept as the
                            // thumbnail, and a null source clears linkThumbnail.
                            val cover = thumbnailSrc
                            val binding = binding
                            // The content is read into a local so that the null check, the field
                            // writes and the update all use the same object.
                            val content = cardContent
                            if (content != null) {
                                content.apply {
                                    linkTitle = binding.edtTitle.text.toString()
                                    linkUrl = binding.edtUrl.text.toString()
                                    linkLayout = cardType
                                    linkAnimation = fragment.linkAnimation
                                    linkThumbnail = cover?.let { Image2(it) }
                                    hided = binding.btnSwitch.isChecked
                                }

                                Objects.toString(content.linkThumbnail)
                                // The flow runs only once it is launched in lifecycleScope, so it
                                // is cancelled when the fragment's lifecycle ends.
                                viewModel.updateCardContent(
                                    content.id.toString(), content
                                ).onSuccess(ThumbnailUpdateSuspendLambda(fragment))
                                    .onError(LinkSaveCallback(fragment, binding))
                                    .launchIn(
                                        lifecycleScope
                                    )
                            }
                        }
                    }
                }

                else -> {
                    if (thumbnailUri == null) {
                        handleCreateCardContent(null)
                    } else {
                        val path = UriPathUtils.getFilePath(requireContext(), thumbnailUri!!)
                        // As in the edit path, an unresolvable path skips creation without any
                        // feedback.
                        if (path != null) {
                            uploadImage(
                                File(path),
                                LinkUrlLambda(fragment)::invoke
                            )
                        }
                    }
                }
            }
        }
    }
}
