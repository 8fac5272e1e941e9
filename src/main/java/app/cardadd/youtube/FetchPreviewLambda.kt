/*
 * Looks up a video's title from the oEmbed endpoint and then switches to the main thread to fill
 * the form through PreviewTitleLambda. The endpoint base can be overridden with the
 * snapcard.oembed.url system property. The caller must run it off the main thread because the
 * request blocks.
 */
package app.cardadd.youtube

import java.net.URL
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class FetchPreviewLambda(
    private val url: String,
    private val fragment: CardAddYoutubeFragment,
    private val videoId: String?,
) { suspend operator fun invoke() {
    val title = try {
        JSONObject(URL(System.getProperty("snapcard.oembed.url", "https://www.youtube.com/oembed") + "?url=${URLEncoder.encode(url, "UTF-8")}&format=json")
            .readText()).getString("title")
    } catch (e: Exception) {
        // Any network or JSON failure yields a null title, so the preview step still runs.
        e.printStackTrace()
        null
    }

    withContext(Dispatchers.Main) {
        PreviewTitleLambda(fragment, title, videoId)()
    }
} }
