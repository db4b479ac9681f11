/*
 * Value-level write contract covering primitives, enums by index, inline values and the start of
 * structures, with serializers calling back into it.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.SerializationStrategy

interface Encoder {

    val serializersModule: SerializersModule

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    fun encodeInline(descriptor: SerialDescriptor): Encoder

    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int
    ): CompositeEncoder {
        // By default the size is ignored and a collection opens like any other structure.
        return beginStructure(descriptor)
    }

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // Hands control to the serializer, which calls this encoder's methods for each part of the
        // value.
        serializer.serialize(this, value)
    }
}
