/*
 * Adapts element-level reads and writes, which name a descriptor and an element index, onto flat
 * per-value primitives that subclasses implement. Each write first calls pushTag with the
 * descriptor and index, then the matching encode method, so the subclass must record the element
 * position before the value arrives. Reads drop the descriptor and index and delegate straight to
 * the value readers, so the subclass must already hold the current position itself. Whole
 * serializable values go through encodeValue and decodeSerializableValue, and nested structures
 * are opened by the concrete subclass.
 */
package app.codec.tagged

import android.graphics.Path
import android.graphics.Typeface
import app.codec.impl.ConcreteTaggedCodec
import app.codec.impl.SerializerOptions
import app.codec.options.CodecOptions
import app.codec.serial.CompositeDecoder
import app.codec.serial.DeserializationStrategy
import app.codec.serial.SerializationStrategy
import app.codec.stream.CompositeEncoder
import app.serializers.MessageDescriptor
import app.serializers.PrimitiveDescriptor
import app.state.Provider
import app.state.Setting
import app.types.TypeKey
import com.google.crypto.tink.shaded.protobuf.k_2
import proto.codec.ProtoInputContext
import proto.codec.ProtoOutputContext
import proto.codec.ProtoReader
import proto.codec.ProtoWriter
import reflect.descriptor.Descriptor

abstract class AbstractTaggedCodec : ProtoInputContext, ProtoReader, ProtoOutputContext, ProtoWriter 
{
    
    abstract override fun getFieldName(): String?

    override fun writeLong(
        descriptor: Descriptor,
        index: Int,
        value: Long
    ) {
        // Tag first, value second: every write method here keeps this order, so pushTag can rely
        // on the next encode call belonging to the tag it just recorded.
        pushTag(descriptor, index)
        encodeLong(value)
    }

    // Descriptor and index are ignored on every plain read; the value comes from whatever position
    // the subclass is currently at.
    override fun readShort(
        descriptor: PrimitiveDescriptor,
        index: Int
    ) = readShortValue()

    override fun readChar(
        descriptor: PrimitiveDescriptor,
        index: Int
    ) = readCharValue()

    override fun writeBoolean(
        descriptor: Descriptor,
        index: Int,
        value: Boolean
    ) {
        pushTag(descriptor, index)
        encodeBoolean(value)
    }

    abstract override fun readLongValue(): Long

    override fun readLong(
        descriptor: Descriptor,
        index: Int
    ) = readLongValue()

    override fun readByte(
        descriptor: PrimitiveDescriptor,
        index: Int
    ) = readByteValue()

    abstract override fun isPresent(): Boolean

    override fun writeShort(
        descriptor: PrimitiveDescriptor,
        index: Int,
        value: Short
    ) {
        pushTag(descriptor, index)
        encodeShort(value)
    }

    // Empty here, so resetting needs no work at this level unless a subclass overrides it.
    override fun reset() {
    }

    abstract override fun encodeValue(
        source: SerializationStrategy<*>?,
        value: Any?
    )

    override fun encodeSerializableElement(
        descriptor: Descriptor,
        index: Int,
        serializer: SerializationStrategy<*>,
        value: Any?
    ) {
        // A serializable element is tagged like a primitive, then the whole value is passed to
        // encodeValue together with its serializer.
        pushTag(descriptor, index)
        encodeValue(serializer, value)
    }

    abstract override fun encodeInt(value: Int)

    override fun readDouble(
        descriptor: PrimitiveDescriptor,
        index: Int
    ) = readDoubleValue()

    abstract override fun decodeSerializableValue(deserializer: DeserializationStrategy<*>?): Any?

    override fun readMessage(
        descriptor: MessageDescriptor,
        index: Int,
        deserializer: CompositeDecoder,
        previous: Any?
    ): Any?{
        // A non-nullable target with no value present is skipped and yields null
        if (!deserializer.getDescriptor().isNullable() && !isPresent())
        {
            // reset2 runs before the early null return, and decodeSerializableValue is not called.
            // Example: a non-nullable descriptor with isPresent() false gives reset2 and then
            // null, while a nullable descriptor always goes on to decode, even when nothing is
            // present.
            reset2()
            return null
        }
        // Reached when the target is nullable or a value is present; the previous argument plays
        // no part in the result.
        return decodeSerializableValue(deserializer)
    }

    abstract override fun encodeLong(value: Long)

    abstract override fun readByteValue(): Byte

    override fun writeString(
        descriptor: Descriptor,
        index: Int,
        value: String
    ) {
        pushTag(descriptor, index)
        encodeString(value)
    }

    override fun writeByte(
        descriptor: PrimitiveDescriptor,
        index: Int,
        value: Byte
    ) {
        pushTag(descriptor, index)
        encodeByte(value)
    }

    abstract override fun readShortValue(): Short

    abstract override fun readFloatValue(): Float

    abstract override fun encodeString(value: String)

    override fun readFloat(
        descriptor: PrimitiveDescriptor,
        index: Int
    ) = readFloatValue()

    abstract override fun readBooleanValue(): Boolean

    override fun writeFloat(
        descriptor: PrimitiveDescriptor,
        index: Int,
        value: Float
    ) {
        pushTag(descriptor, index)
        encodeFloat(value)
    }

    // The parameter order differs from the other writers (index before descriptor), but pushTag
    // still receives descriptor, then index.
    override fun encodeIntElementAt(
        index: Int,
        value: Int,
        descriptor: Descriptor
    ) {
        pushTag(descriptor, index)
        encodeInt(value)
    }

    abstract override fun readDoubleValue(): Double

    abstract override fun readCharValue(): Char

    abstract fun listOptions(
        name: String,
        options: List<*>
    ): List<Any>

    override fun writeChar(
        descriptor: PrimitiveDescriptor,
        index: Int,
        value: Char
    ) {
        pushTag(descriptor, index)
        encodeChar(value)
    }

    abstract fun hasOption(key: Provider): Boolean

    abstract override fun encodeDouble(value: Double)

    abstract fun readLongValue2(): Long

    abstract override fun encodeShort(value: Short)

    abstract fun getReader(): BiometricsAuthenticator

    abstract override fun encodeByte(value: Byte)

    abstract fun setSerializerOptions(options: SerializerOptions)

    // The result is whatever getFieldName() gives; its type is inferred as String?, so a null
    // field name reaches the caller unchanged.
    override fun readString(
        descriptor: Descriptor,
        index: Int
    ) = getFieldName()

    abstract fun pushTag(
        descriptor: Descriptor?,
        index: Int
    )

    abstract override fun encodeBoolean(value: Boolean)

    abstract fun decodeOption(key: Setting): Any?

    abstract fun beginStructure(
        source: TypeKey,
        options: List<*>
    ): CompositeDecoder

    // The returned Int is whatever size() reports; descriptor and index do not affect it.
    override fun readEnum(
        descriptor: Descriptor,
        index: Int
    ) = size()

    abstract fun makePath(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    ): Path?

    // Only the concrete codec subclass can open a nested structure
    override fun beginCollection(descriptor: Descriptor): CompositeEncoder{
        // The cast throws ClassCastException for any subclass that does not extend
        // ConcreteTaggedCodec, so only that type can begin a collection through this method.
        return (this as ConcreteTaggedCodec).openStructure(descriptor)
    }

    abstract fun createSerializer(
        name: String,
        source: TypeKey
    ): DeserializationStrategy<*>?

    abstract fun findSerializer(
        source: Any?,
        key: TypeKey
    ): SerializationStrategy<*>?

    abstract override fun encodeFloat(value: Float)

    abstract fun measureFloat(source: Any?): Float

    abstract fun setIndent(count: Int)

    abstract override fun size(): Int

    abstract fun applyTypeface(
        type: Typeface,
        args: Boolean
    )

    override fun writeDouble(
        descriptor: PrimitiveDescriptor,
        index: Int,
        value: Double
    ) {
        pushTag(descriptor, index)
        encodeDouble(value)
    }

    abstract fun drawAt(x: Float, target: Any?)

    // Unlike readMessage, there is no presence or nullability check, and previous is ignored, so
    // each call decodes a fresh value.
    override fun readGeneric(
        descriptor: Descriptor,
        index: Int,
        deserializer: DeserializationStrategy<*>,
        previous: Any?
    ) = decodeSerializableValue(deserializer)

    @Throws(k_2.b_2::class)
    abstract fun readRawBytes(
        x: Int,
        y: Int,
        c: ByteArray?
    )

    abstract override fun encodeChar(value: Char)

    abstract fun writeOptions(options: CodecOptions)

    abstract override fun reset2()

    override fun readBoolean(
        descriptor: Descriptor,
        index: Int
    ) = readBooleanValue()

    // Empty here, so ending a structure needs no work at this level unless a subclass overrides
    // it.
    override fun onEnd() {
    }
}
