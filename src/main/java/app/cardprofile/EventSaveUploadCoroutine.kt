/*
 * Receives image upload results for SaveClickHandler, sharing its IntRef counter and ImageItem
 * list. Each result's URL is copied onto the item whose file name matches the returned title, and
 * the counter goes up by one. When the count reaches the number of items, the URLs are written by
 * type into the view model's cardRequest. requestUpdateCard is then called, so the card update
 * runs only after the last upload reports back.
 */
package app.cardprofile

import app.model.Image2
import app.model.ImageItem
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import data.network.response.BaseResponse
import data.network.response.UploadResponse
import kotlin.jvm.internal.Ref

class EventSaveUploadCoroutine(
    private val counter: Ref.IntRef,
    private val items: List<ImageItem>,
    private val fragment: CardEditProfileFragment
) : suspend (BaseResponse<UploadResponse>) -> Unit {
    override suspend fun invoke(result: BaseResponse<UploadResponse>) {
        // Incremented before matching, so a response whose title matches no item still counts
        // toward completion.
        counter.element++

        // Step 1: map returned URL
        for (it in items) {
            // Matching is by file name; if two items share a name, only the first gets the URL.
            if (it.file?.name == result.data?.title) {
                it.url = result.data?.url
                break
            }
        }

        // Step 2: finalize when all uploads done
        if (counter.element == items.size) {
            val avatarUrl = items.firstOrNull { it.type == "AVATAR" }?.url
            val layoutUrl = items.firstOrNull { it.type == "LAYOUT" }?.url
            val bannerUrl = items.firstOrNull { it.type == "BANNER" }?.url

            if (avatarUrl != null) {
                // An existing image keeps its other fields and only gets a new src; otherwise a
                // fresh Image2 is assigned. If cardRequest is null, both branches do nothing.
                if (fragment.viewModel.cardRequest?.avatar != null) {
                    fragment.viewModel.cardRequest?.avatar?.src = avatarUrl
                } else {
                    fragment.viewModel.cardRequest?.avatar = Image2(avatarUrl)
                }
            }
            if (layoutUrl != null) {
                if (fragment.viewModel.cardRequest?.pageBackgroundImageValue != null) {
                    fragment.viewModel.cardRequest?.pageBackgroundImageValue?.src =
                        layoutUrl
                } else {
                    fragment.viewModel.cardRequest?.pageBackgroundImageValue =
                        Image2(layoutUrl)
                }
            }
            if (bannerUrl != null) {
                if (fragment.viewModel.cardRequest?.layoutCover != null) {
                    fragment.viewModel.cardRequest?.layoutCover?.src = bannerUrl
                } else {
                    fragment.viewModel.cardRequest?.layoutCover = Image2(bannerUrl)
                }
            }

            // Step 3: now do card update
            fragment.requestUpdateCard()
        }
    }
}
