/*
 * Base for codecs that encode each element by first emitting a tag for its position and then its
 * value, and that decode values in the order they are requested. Every encode…Element method calls
 * encodeElementTag before the matching primitive or serializer call, so subclasses always see tag
 * then value. Decoding ignores descriptors and indices: element reads forward to the plain decode
 * methods, nested and inline decoding return this same object, and the boolean, float, double,
 * char, string and enum reads fall back to decodeValue, which throws unless a subclass overrides
 * it. The class holds no fields; all state lives in subclasses.
 */
package serial

import descriptor.NetworkRepository
import generated.ElementDescriptor
import kotlin.jvm.internal.Reflection
import serialization.DeserializationStrategy
import serialization.KSerializationStrategy
import serialization.SerializationException

abstract class AbstractTaggedCodec : Decoder, CompositeCodec, Encoder, InlineEncoder {

    override fun encodeNl() = Unit

    /**
     * No marker is written ahead of non-null values, matching decodeNotNullMark, which always
     * reports true.
     */
    override fun encodeNotNullMark() = Unit

    /**
     * Called before an element is encoded, with the element's [index] in [descriptor].
     */
    abstract fun encodeElementTag(descriptor: NetworkRepository, index: Int)

    /**
     * Subclasses must supply every primitive writer; the element helpers below route into them
     * after writing the tag.
     */
    abstract override fun encodeBoolean(value: Boolean)
    abstract override fun encodeByte(value: Byte)
    abstract override fun encodeShort(value: Short)
    abstract override fun encodeInt(value: Int)
    abstract override fun encodeLong(value: Long)
    abstract override fun encodeFloat(value: Float)
    abstract override fun encodeDouble(value: Double)
    abstract override fun encodeChar(value: Char)
    abstract override fun encodeString(value: String)

    /**
     * Used by the decode methods this class does not implement; always throws.
     */
    open fun decodeValue(): Any {
        // The message names the concrete runtime class of the codec.
        throw SerializationException("${Reflection.getOrCreateKotlinClass(javaClass)} can't retrieve untyped values")
    }

    /**
     * Closing a composite needs no work at this level.
     */
    override fun endCodec(desc: NetworkRepository) {}

    /**
     * Works only if a subclass overrides this or decodeValue; otherwise decodeValue throws before
     * the cast runs.
     */
    override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    /**
     * Byte, short, int and long reads have no fallback and must be implemented.
     */
    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    override fun decodeFloat(): Float = decodeValue() as Float

    override fun decodeDouble(): Double = decodeValue() as Double

    override fun decodeChar(): Char = decodeValue() as Char

    override fun decodeString(): String = decodeValue() as String

    /**
     * Expects decodeValue to yield the enum's element index as an Int.
     */
    override fun decodeEnum(enumDescriptor: NetworkRepository): Int = decodeValue() as Int

    /**
     * Always null; it reads nothing.
     */
    override fun decodeNull(): Nothing? = null

    override fun encodeBoolElement(desc: NetworkRepository, index: Int, value: Boolean) {
        encodeElementTag(desc, index)
        encodeBoolean(value)
    }

    override  fun encodeByteElement(desc: NetworkRepository, index: Int, value: Byte) {
        encodeElementTag(desc, index)
        encodeByte(value)
    }

    override  fun encodeShortElement(desc: NetworkRepository, index: Int, value: Short) {
        encodeElementTag(desc, index)
        encodeShort(value)
    }

    override  fun encodeIntElement(desc: NetworkRepository, index: Int, value: Int) {
        encodeElementTag(desc, index)
        encodeInt(value)
    }

    override  fun encodeLongElement(desc: NetworkRepository, index: Int, value: Long) {
        encodeElementTag(desc, index)
        encodeLong(value)
    }

    override  fun encodeFloatElement(desc: NetworkRepository, index: Int, value: Float) {
        encodeElementTag(desc, index)
        encodeFloat(value)
    }

    override  fun encodeDoubleElement(desc: NetworkRepository, index: Int, value: Double) {
        encodeElementTag(desc, index)
        encodeDouble(value)
    }

    override  fun encodeCharElement(desc: NetworkRepository, index: Int, value: Char) {
        encodeElementTag(desc, index)
        encodeChar(value)
    }

    override  fun encodeStringElement(desc: NetworkRepository, index: Int, value: String) {
        encodeElementTag(desc, index)
        encodeString(value)
    }

    /**
     * desc must be an ElementDescriptor or the cast throws; the inline encoder is built for the
     * descriptor of the element at index.
     */
    override  fun encodeInlineElement(desc: NetworkRepository, index: Int): Encoder {
        encodeElementTag(desc, index)
        return encodeInline((desc as ElementDescriptor).getElementDescriptor(index))
    }

    override fun <T> encodeSerializableElement(
        desc: NetworkRepository, index: Int, serializer: KSerializationStrategy<T>, value: T
    ) {
        encodeElementTag(desc, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * The tag is written even when the value is null, so the null stays tied to its position.
     */
    override fun <T : Any> encodeNullableSerializableElement(
        desc: NetworkRepository, index: Int, serializer: KSerializationStrategy<T>, value: T?
    ) {
        encodeElementTag(desc, index)
        // null goes through the serializer only when its descriptor accepts null
        if (serializer.descriptor.isNullable() || value != null) {
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer as KSerializationStrategy<T?>, value)
        } else encodeNull()

    }


    abstract override fun <T> encodeSerializableValue(serializer: KSerializationStrategy<T>, value: T)

    abstract override fun encodeInline(desc: NetworkRepository): Encoder

    /**
     * Collections open the same composite encoder as classes, with the descriptor passed on
     * unchanged.
     */
    override fun encodeCollection(desc: NetworkRepository): InlineEncoder = encodeCodec(desc)


    /**
     * Always true, so nullable element reads here never take the decodeNull branch.
     */
    override fun decodeNotNullMark(): Boolean = true

    /**
     * Hands this decoder to the deserializer, which then calls back into the primitive and
     * composite reads.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    /**
     * Returns this, so nested structures share the outer read's state with no per-level object.
     */
    override fun decodeCodec(desc: NetworkRepository): CompositeCodec = this

    override fun decodeInline(desc: NetworkRepository): Decoder = this

    /**
     * Same ElementDescriptor cast as encodeInlineElement; decodeInline then just returns this.
     */
    override fun decodeInlineElement(desc: NetworkRepository, index: Int): Decoder =
        decodeInline((desc as ElementDescriptor).getElementDescriptor(index))

    /**
     * Descriptor and index are ignored; values are read in whatever order the deserializer asks
     * for them.
     */
    override fun decodeBoolElement(desc: NetworkRepository, index: Int): Boolean =
        decodeBoolean()

    override fun decodeByteElement(desc: NetworkRepository, index: Int): Byte =
        decodeByte()

    override fun decodeShortElement(desc: NetworkRepository, index: Int): Short =
        decodeShort()

    override fun decodeIntElement(desc: NetworkRepository, index: Int): Int = decodeInt()

    override fun decodeLongElement(desc: NetworkRepository, index: Int): Long =
        decodeLong()

    override fun decodeFloatElement(desc: NetworkRepository, index: Int): Float =
        decodeFloat()

    override fun decodeDoubleElement(desc: NetworkRepository, index: Int): Double =
        decodeDouble()

    override fun decodeCharElement(desc: NetworkRepository, index: Int): Char = decodeChar()
    override fun decodeStringElement(desc: NetworkRepository, index: Int): String =
        decodeString()
    /**
     * previousValue is ignored, so a repeated element replaces the earlier value rather than
     * merging with it.
     */
    override fun <T> decodeSerializableElement(
        desc: NetworkRepository,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        return decodeSerializableValue(deserializer)
    }

    override fun <T : Any> decodeNullableSerializableElement(
        desc: NetworkRepository,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // With decodeNotNullMark fixed at true, this reads through the deserializer every time
        // unless a subclass overrides the mark check.
        return if (deserializer.descriptor.isNullable() || decodeNotNullMark()) {
            decodeSerializableValue(deserializer)
        } else {
            decodeNull()
        }
    }

}
