/*
 * Handles each successful upload result: it copies the returned URL onto the image item whose file
 * name matches the response title. It creates the connection once the shared counter equals the
 * number of files.
 */
package app.ui.addconnection

import app.model.ImageItem
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import data.network.response.BaseResponse
import data.network.response.UploadResponse
import kotlin.jvm.internal.Ref

class SaveChangesCoroutine(private val counter: Ref.IntRef, private val files: List<ImageItem>, private val fragment: AddConnectionFragment) {

    suspend operator fun invoke(uiState: BaseResponse<*>) {
        val value = counter.element
        counter.element = value + 1
        val uploadResponse = uiState.data as UploadResponse?
        files.firstOrNull { it.file?.name == uploadResponse?.title }?.url = uploadResponse?.url
        // Example: with an AVATAR and a SCAN file, the first success sets the count to 1 and
        // waits, and the second sets it to 2 and calls createConnection.
        if (counter.element == files.size) {
            fragment.createConnection(
                photoUrl = files.firstOrNull { it.type == "AVATAR" }?.url,
                eventImageUrl = files.firstOrNull { it.type == "SCAN" }?.url,
            )
        }
    }
}
