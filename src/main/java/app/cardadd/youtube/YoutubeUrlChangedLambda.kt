/*
 * Reacts to a changed URL by extracting the 11-character video ID. It then launches the title
 * fetch on the IO dispatcher in the fragment's lifecycle scope, so the fetch is cancelled with
 * that lifecycle.
 */
package app.cardadd.youtube

import java.util.regex.Pattern

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YoutubeUrlChangedLambda(
    private val fragment: CardAddYoutubeFragment,
) { operator fun invoke(url: CharSequence?): Unit = fragment.run {
    if (url == null) return@run

    if (!hasDefaultLayout) {
        hasDefaultLayout = false

        // 비디오 ID를 가져옵니다.
        val matcher = Pattern.compile(
            "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|\$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*",
            Pattern.CASE_INSENSITIVE
        ).matcher(url.toString())
        val videoId = if (matcher.find()) matcher.group(1) else null

        // 비디오 제목을 GET 요청을 통해 가져옵니다.
        lifecycleScope.launch(Dispatchers.IO) {
            FetchPreviewLambda(url = url.toString(), fragment, videoId)()
        }
    }
} }
