/*
 * Fills the title field with the fetched title and builds the thumbnail address from the video ID,
 * or sets null when there is no ID.
 */
package app.cardadd.youtube

class PreviewTitleLambda(
    private val fragment: CardAddYoutubeFragment,
    private val title: String?,
    private val videoId: String?,
) { operator fun invoke() {
    fragment.binding.edtTitle.setText(title)
    // 비디오 ID로 썸네일 이미지 주소를 만듭니다.
    fragment.thumbnailSrc = videoId?.let { "https://img.youtube.com/vi/$it/mqdefault.jpg" }
} }
