/*
 * Stand-in for the sample collector of media3's SubtitleExtractor, whose members (the cue encoder,
 * the stored samples, the seek time, the write to the track output) the app's merged cue callback
 * (app.tasks.ActionHandler) reaches into but which the library keeps private. Each collected cue
 * group is kept as an encoded sample; output writes one sample to the subtitle track.
 */
package subtitles

import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.text.CueEncoder

class CueCollector(private val trackOutput: TrackOutput) {

    /** One cue group, encoded, with the time it starts at. */
    class Sample(val timeUs: Long, val data: ByteArray)

    /** Encodes a cue list as the bytes of one sample. */
    class Encoder {
        private val cueEncoder = CueEncoder()

        fun encodeCues(cues: List<Cue>, durationUs: Long): ByteArray = cueEncoder.encode(cues, durationUs)
    }

    val encoder = Encoder()

    val samples: MutableList<Sample> = ArrayList()

    /** The position a seek asked for; C.TIME_UNSET when there is none. */
    var seekTimeUs: Long = C.TIME_UNSET

    fun output(sample: Sample) {
        val size = sample.data.size
        trackOutput.sampleData(ParsableByteArray(sample.data), size)
        trackOutput.sampleMetadata(sample.timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null)
    }
}
