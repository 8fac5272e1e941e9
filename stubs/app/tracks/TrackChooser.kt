/*
 * Stand-in for the parts of media3's DefaultTrackSelector that the app's merged handler
 * (app.callbacks4.PurchaseResponseHandler) copies: the TrackInfo.Factory interface that builds one
 * candidate per track of a group, the selector's parameters, and the text-track candidate. media3
 * keeps all three private to DefaultTrackSelector. The candidate rates a track the way the text
 * candidate does: renderer support, preferred language, default flag, the selected audio language.
 */
package app.tracks

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup

class TrackChooser {

    abstract class TrackInfo(
        @JvmField val rendererIndex: Int,
        @JvmField val trackGroup: TrackGroup,
        @JvmField val trackIndex: Int,
    ) {
        @JvmField
        val format: Format = trackGroup.getFormat(trackIndex)

        /** Builds the candidates of one track group, in track order. */
        fun interface Factory {
            fun create(rendererIndex: Int, group: TrackGroup, supports: IntArray): List<*>
        }
    }

    /** The selection preferences the candidates are rated against. */
    open class Settings(
        @JvmField val preferredTextLanguages: List<String> = emptyList(),
        @JvmField val selectUndeterminedTextLanguage: Boolean = false,
    )

    class TrackCandidate(
        rendererIndex: Int,
        group: TrackGroup,
        trackIndex: Int,
        parameters: Settings,
        trackSupport: Int,
        selectedAudioLanguage: String?,
    ) : TrackInfo(rendererIndex, group, trackIndex) {

        /** The renderer handles the format (the low three bits of the support flags). */
        @JvmField
        val isWithinRendererCapabilities: Boolean = (trackSupport and 0b111) == C.FORMAT_HANDLED

        @JvmField
        val isDefault: Boolean = (format.selectionFlags and C.SELECTION_FLAG_DEFAULT) != 0

        /** Index of the first preferred language the track's language matches, or -1. */
        @JvmField
        val preferredLanguageIndex: Int = parameters.preferredTextLanguages.indexOfFirst {
            languageMatches(format.language, it)
        }

        @JvmField
        val matchesAudioLanguage: Boolean =
            selectedAudioLanguage != null && languageMatches(format.language, selectedAudioLanguage)

        @JvmField
        val isWithinConstraints: Boolean = isWithinRendererCapabilities &&
            (preferredLanguageIndex >= 0 || isDefault || matchesAudioLanguage ||
                (parameters.selectUndeterminedTextLanguage && format.language == null))

        private fun languageMatches(language: String?, wanted: String): Boolean {
            if (language == null) return false
            val a = language.lowercase()
            val b = wanted.lowercase()
            return a == b || a.startsWith("$b-") || b.startsWith("$a-")
        }
    }
}
