/*
 * Holds up to four optional values: an id, a mutable completion flag, and two integers named as
 * resources. It converts them with a hand-written kotlinx.serialization serializer kept in the
 * companion object. The descriptor gives each key a fixed index from 0 to 3, and serialize and
 * deserialize use those indexes. serialize leaves out null values unless the format asks for
 * defaults. deserialize gathers values into temporary variables while the structure is open, then
 * copies them out and builds the Step.
 */
package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = Step.Companion::class)
data class Step(val id: Int? = null, var isComplete: Boolean? = null, val titleResource: Int? = null, val imageResource: Int? = null) {
    @OptIn(ExperimentalSerializationApi::class)
    companion object : KSerializer<Step> {
        /**
         * Element order fixes the indexes used below: id 0, isComplete 1, titleResource 2,
         * imageResource 3. Every element is nullable and may be left out of the input.
         */
        override val descriptor = buildClassSerialDescriptor("com.lanvirix.android.snapcard.data.models.Step") {
            element("id", Int.serializer().nullable.descriptor, isOptional = true)
            element("isComplete", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("titleResource", Int.serializer().nullable.descriptor, isOptional = true)
            element("imageResource", Int.serializer().nullable.descriptor, isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: Step) {
            encoder.encodeStructure(descriptor) {
                // A null value is skipped unless shouldEncodeElementDefault asks for defaults. For
                // example, Step(id = 3) under a format that skips defaults writes only "id".
                if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
                    encodeNullableSerializableElement(descriptor, 0, serializer = Int.serializer(), value.id)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.isComplete != null) {
                    encodeNullableSerializableElement(descriptor, 1, serializer = Boolean.serializer(), value.isComplete)
                }
                if (shouldEncodeElementDefault(descriptor, 2) || value.titleResource != null) {
                    encodeNullableSerializableElement(descriptor, 2, serializer = Int.serializer(), value.titleResource)
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.imageResource != null) {
                    encodeNullableSerializableElement(descriptor, 3, serializer = Int.serializer(), value.imageResource)
                }
            }
        }

        /**
         * The outer variables stay null until the decode loop finishes, then receive the temporary
         * values.
         */
        override fun deserialize(decoder: Decoder): Step {
            var id: Int? = null
            var isComplete: Boolean? = null
            var titleResource: Int? = null
            var imageResource: Int? = null
            decoder.decodeStructure(descriptor) {
                // These temporaries collect values while keys arrive in any order. Each decode
                // call gets the current temporary as its previous value.
                var tempId: Int? = null
                var tempIsComplete: Boolean? = null
                var tempTitleResource: Int? = null
                var tempImageResource: Int? = null
                loop@ while (true) {
                    // Any index other than 0 to 3 or DECODE_DONE throws a SerializationException.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> tempId = decodeNullableSerializableElement(descriptor, 0, deserializer = Int.serializer(), tempId)
                        1 -> tempIsComplete = decodeNullableSerializableElement(descriptor, 1, deserializer = Boolean.serializer(), tempIsComplete)
                        2 -> tempTitleResource = decodeNullableSerializableElement(descriptor, 2, deserializer = Int.serializer(), tempTitleResource)
                        3 -> tempImageResource = decodeNullableSerializableElement(descriptor, 3, deserializer = Int.serializer(), tempImageResource)
                        else -> throw SerializationException("An unknown field for index $i")
                    }
                }
                // Runs only after DECODE_DONE breaks the loop. If an exception is thrown inside
                // the structure, the code never reaches this copy.
                id = tempId
                isComplete = tempIsComplete
                titleResource = tempTitleResource
                imageResource = tempImageResource
            }
            // Arguments are passed by position, matching the constructor order; any key that never
            // appeared stays null.
            return Step(id, isComplete, titleResource, imageResource)
        }
    }
}
