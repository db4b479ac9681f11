/*
 * Funnels every primitive, string and enum write into a single encodeValue, so a subclass only
 * decides how to store a flat sequence of values. Structures and inline values reuse this same
 * encoder and no boundaries are marked, so nested objects flatten into one stream. Each element
 * write first asks shouldEncodeElement, which lets a subclass skip fields.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.NoOpEncoder
import kotlinx.serialization.SerializationStrategy

internal abstract class AbstractEncoder : Encoder, CompositeEncoder {

	/**
	 * Receives every value in write order, and enums arrive as their Int index.
	 */
	abstract fun encodeValue(value: Any)

	override fun encodeBoolean(value: Boolean) = encodeValue(value)

	override fun encodeByte(value: Byte) = encodeValue(value)

	override fun encodeShort(value: Short) = encodeValue(value)

	override fun encodeChar(value: Char) = encodeValue(value)

	override fun encodeInt(value: Int) = encodeValue(value)

	override fun encodeLong(value: Long) = encodeValue(value)

	override fun encodeFloat(value: Float) = encodeValue(value)

	override fun encodeDouble(value: Double) = encodeValue(value)

	override fun encodeString(value: String) = encodeValue(value)

	/**
	 * An enum is written as its element index, so the third constant becomes 2 and its name is not
	 * written.
	 */
	override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = encodeValue(index)

	override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

	/**
	 * Returning this means the contents of a nested structure go to the same encodeValue calls.
	 */
	override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

	/**
	 * Nothing marks the end, which matches beginStructure writing no start marker.
	 */
	override fun endStructure(descriptor: SerialDescriptor) {}

	/**
	 * The default writes every element; an override that returns false drops that field's value
	 * entirely.
	 */
	open fun shouldEncodeElement(
		descriptor: SerialDescriptor,
		index: Int
	): Boolean = true

	override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
		if (shouldEncodeElement(descriptor, index)) encodeBoolean(value)
	}

	override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
		if (shouldEncodeElement(descriptor, index)) encodeByte(value)
	}

	override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
		if (shouldEncodeElement(descriptor, index)) encodeShort(value)
	}

	override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
		if (shouldEncodeElement(descriptor, index)) encodeChar(value)
	}

	override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
		if (shouldEncodeElement(descriptor, index)) encodeInt(value)
	}

	override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
		if (shouldEncodeElement(descriptor, index)) encodeLong(value)
	}

	override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
		if (shouldEncodeElement(descriptor, index)) encodeFloat(value)
	}

	override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
		if (shouldEncodeElement(descriptor, index)) encodeDouble(value)
	}

	override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
		if (shouldEncodeElement(descriptor, index)) encodeString(value)
	}

	/**
	 * A skipped inline element gets NoOpEncoder instead of this encoder.
	 */
	override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder =
		if (shouldEncodeElement(descriptor, index)) encodeInline(descriptor.getElementDescriptor(index))
		else NoOpEncoder

	override fun <T> encodeSerializableElement(
		descriptor: SerialDescriptor,
		index: Int,
		serializer: SerializationStrategy<T>,
		value: T
	) {
		// Nested serializable values go back through this encoder, so their fields also reach
		// encodeValue.
		if (shouldEncodeElement(descriptor, index)) encodeSerializableValue(serializer, value)
	}
}
