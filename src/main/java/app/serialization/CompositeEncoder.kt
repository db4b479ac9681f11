/*
 * Element-level write contract: each call names the structure's descriptor and the index of the
 * element being written, and endStructure closes the structure.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy

interface CompositeEncoder {

    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Writes a nested value at an element index through the given serializer.
     */
    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>,
        value: T
    )

    /**
     * Returns the encoder to use for the underlying value of an inline element.
     */
    fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    /**
     * Called after the last element of the structure has been written.
     */
    fun endStructure(descriptor: SerialDescriptor)
}
