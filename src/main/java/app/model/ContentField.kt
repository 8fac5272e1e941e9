/*
 * Holds seven optional CardAddLinkBinding values and moves them in two ways: as a
 * kotlinx.serialization structure through a hand-written serializer in the companion object, and
 * as an Android Parcelable. The serializer side uses the descriptor's element order, indexes 0 to
 * 6, to tie each key to a property. serialize uses those indexes to write the properties and
 * deserialize uses them to read them back. The parcel side writes a presence flag and contents per
 * property in declaration order, and CREATOR reads them back in that same order. Because the
 * companion object is both the serializer and the parcel factory, a new property must be added by
 * hand to the descriptor, serialize, deserialize, writeToParcel and createFromParcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ContentContactField as CardAddLinkBinding
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The with argument makes the companion object itself the serializer for this class. None of the
 * property changes are picked up automatically, so the descriptor and both serializer methods must
 * be edited to match.
 */
@Serializable(with = ContentField.Companion::class)
data class ContentField(
    val name: CardAddLinkBinding? = null,
    val email: CardAddLinkBinding? = null,
    val phone: CardAddLinkBinding? = null,
    val jobTitle: CardAddLinkBinding? = null,
    val message: CardAddLinkBinding? = null,
    val companyName: CardAddLinkBinding? = null,
    val country: CardAddLinkBinding? = null
) : Parcelable {

    /**
     * The companion implements KSerializer<ContentField> and also holds the Parcelable CREATOR, so
     * one object serves both formats.
     */
    @OptIn(ExperimentalSerializationApi::class)
    companion object : KSerializer<ContentField> {
        /**
         * The order of the element calls fixes each key's index: name is 0 and country is 6.
         * serialize and deserialize use the same literal numbers, so reordering these lines
         * without changing them would put values under the wrong key. isOptional = true lets an
         * input leave out any key.
         */
        override val descriptor = buildClassSerialDescriptor("com.lanvirix.android.snapcard.data.models.ContentField") {
            element("name", CardAddLinkBinding.serializer().nullable.descriptor, isOptional = true)
            element("email", CardAddLinkBinding.serializer().nullable.descriptor, isOptional = true)
            element("phone", CardAddLinkBinding.serializer().nullable.descriptor, isOptional = true)
            element("jobTitle", CardAddLinkBinding.serializer().nullable.descriptor, isOptional = true)
            element("message", CardAddLinkBinding.serializer().nullable.descriptor, isOptional = true)
            element("companyName", CardAddLinkBinding.serializer().nullable.descriptor, isOptional = true)
            element("country", CardAddLinkBinding.serializer().nullable.descriptor, isOptional = true)
        }

        /**
         * Writes only some of the seven elements, and the caller's format decides how the default
         * nulls are handled.
         */
        override fun serialize(encoder: Encoder, value: ContentField) {
            encoder.encodeStructure(descriptor) {
                // An element is written when it is non-null, or when shouldEncodeElementDefault
                // says the format wants default values too. For example, ContentField(name = x)
                // under a format that skips defaults produces only the "name" key. Under one that
                // encodes defaults, it produces all seven keys, with six explicit nulls.
                if (shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        0,
                        serializer = CardAddLinkBinding.serializer(),
                        value.name
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializer = CardAddLinkBinding.serializer(),
                        value.email
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 2) || value.phone != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        2,
                        serializer = CardAddLinkBinding.serializer(),
                        value.phone
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.jobTitle != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        3,
                        serializer = CardAddLinkBinding.serializer(),
                        value.jobTitle
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 4) || value.message != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        4,
                        serializer = CardAddLinkBinding.serializer(),
                        value.message
                    )
                }
                if (shouldEncodeElementDefault(descriptor, 5) || value.companyName != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        5,
                        serializer = CardAddLinkBinding.serializer(),
                        value.companyName
                    )
                }
                // Index 6 is the last element in the descriptor; the same skip-null rule applies
                // as for the other six.
                if (shouldEncodeElementDefault(descriptor, 6) || value.country != null) {
                    encodeNullableSerializableElement(
                        descriptor,
                        6,
                        serializer = CardAddLinkBinding.serializer(),
                        value.country
                    )
                }
            }
        }

        /**
         * Keys may come in any order. Each one is matched by its index, and any field that never
         * appears keeps its null default. An index outside 0 to 6 throws a SerializationException.
         */
        override fun deserialize(decoder: Decoder): ContentField {
            var name: CardAddLinkBinding? = null
            var email: CardAddLinkBinding? = null
            var phone: CardAddLinkBinding? = null
            var jobTitle: CardAddLinkBinding? = null
            var message: CardAddLinkBinding? = null
            var companyName: CardAddLinkBinding? = null
            var country: CardAddLinkBinding? = null
            decoder.decodeStructure(descriptor) {
                while (true) {
                    // decodeElementIndex returns the descriptor index of the next key found in the
                    // input, or DECODE_DONE once the structure has no more keys.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // The current local value is passed as the previous value, and the decoded
                        // result replaces it. The same pattern repeats for every index below.
                        0 -> name = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            deserializer = CardAddLinkBinding.serializer(),
                            name
                        )

                        1 -> email = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            deserializer = CardAddLinkBinding.serializer(),
                            email
                        )

                        2 -> phone = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            deserializer = CardAddLinkBinding.serializer(),
                            phone
                        )

                        3 -> jobTitle = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            deserializer = CardAddLinkBinding.serializer(),
                            jobTitle
                        )

                        4 -> message = decodeNullableSerializableElement(
                            descriptor,
                            4,
                            deserializer = CardAddLinkBinding.serializer(),
                            message
                        )

                        5 -> companyName = decodeNullableSerializableElement(
                            descriptor,
                            5,
                            deserializer = CardAddLinkBinding.serializer(),
                            companyName
                        )

                        6 -> country = decodeNullableSerializableElement(
                            descriptor,
                            6,
                            deserializer = CardAddLinkBinding.serializer(),
                            country
                        )

                        else -> throw SerializationException("An unknown field for index $i")
                    }
                }
            }
            // Arguments are passed by position, so their order must match the constructor's
            // declaration order.
            return ContentField(name, email, phone, jobTitle, message, companyName, country)
        }

        // Each field is read as a presence flag (0 = null) followed by its contents.
        @JvmField
        val CREATOR: Parcelable.Creator<ContentField> = object : Parcelable.Creator<ContentField> {
            // Must read in exactly the order writeToParcel writes: name, email, phone, jobTitle,
            // message, companyName, country. Reading one entry out of step shifts every later
            // read. Each present value's contents are read by CardAddLinkBinding.CREATOR, which
            // must consume exactly what that type's writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): ContentField {
                return ContentField(
                    if (parcel.readInt() == 0) null else CardAddLinkBinding.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CardAddLinkBinding.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CardAddLinkBinding.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CardAddLinkBinding.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CardAddLinkBinding.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CardAddLinkBinding.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CardAddLinkBinding.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<ContentField?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each field is written as a presence flag (0 = null, 1 = present) followed by its contents.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because name is a val, the null check smart-casts it, so the else branch can call
        // writeToParcel on it directly.
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested value writes its own contents with the same flags. createFromParcel later
            // reads them through CardAddLinkBinding.CREATOR right after the flag 1.
            name.writeToParcel(parcel, flags)
        }
        if (email == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            email.writeToParcel(parcel, flags)
        }
        if (phone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            phone.writeToParcel(parcel, flags)
        }
        if (jobTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jobTitle.writeToParcel(parcel, flags)
        }
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message.writeToParcel(parcel, flags)
        }
        if (companyName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            companyName.writeToParcel(parcel, flags)
        }
        // country is written last, matching the last argument read in createFromParcel.
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
    }
}
