/*
 * Stand-in access to media3's DefaultMediaSourceFactory internals that
 * app.callbacks4.DelegatingCallback (the factory's side-loaded subtitle extractor) reads but the
 * library keeps private: converter is the factory's subtitle parser factory (read from its field),
 * EmptyState the extractor for a subtitle format no parser supports (the library's private
 * UnknownSubtitlesExtractor: it reads nothing and ends at once).
 */
package app.callbacks4

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.common.C

class SubtitleConverter(private val factory: SubtitleParser.Factory) {
    fun supports(format: Format): Boolean = factory.supportsFormat(format)
    fun convert(format: Format): SubtitleParser = factory.create(format)
}

internal val DefaultMediaSourceFactory.converter: SubtitleConverter
    get() {
        val field = DefaultMediaSourceFactory::class.java.getDeclaredField("subtitleParserFactory")
        field.isAccessible = true
        return SubtitleConverter(field.get(this) as SubtitleParser.Factory? ?: DefaultSubtitleParserFactory())
    }

class EmptyState(private val format: Format) : Extractor {
    override fun sniff(input: ExtractorInput): Boolean = true

    override fun init(output: ExtractorOutput) {
        val track = output.track(0, C.TRACK_TYPE_TEXT)
        output.seekMap(SeekMap.Unseekable(C.TIME_UNSET))
        output.endTracks()
        track.format(format.buildUpon().setSampleMimeType(androidx.media3.common.MimeTypes.TEXT_UNKNOWN).setCodecs(format.sampleMimeType).build())
    }

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int {
        val skipped = input.skip(Int.MAX_VALUE)
        return if (skipped == C.RESULT_END_OF_INPUT) Extractor.RESULT_END_OF_INPUT else Extractor.RESULT_CONTINUE
    }

    override fun seek(position: Long, timeUs: Long) {}

    override fun release() {}
}
