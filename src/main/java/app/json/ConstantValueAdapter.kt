package app.json

import E8.h_2
import E8.m_2
import E8.r_2
import java.lang.reflect.Type

/** Skips whatever value is read and returns [value] instead; writing is not supported. */
class ConstantValueAdapter<T>(private val value: T, private val subtypes: List<Type>) : h_2<Any?>() {
    /**
     * Whatever value the reader is positioned on is consumed, so parsing continues correctly at
     * the next token.
     */
    override fun b(reader: m_2): Any? {
        reader.e0()
        return value
    }

    override fun i(writer: r_2, instance: Any?) {
        // Every write fails; the message lists the expected subtypes and the actual runtime class.
        throw IllegalArgumentException("Expected one of $subtypes but found $instance, a ${instance?.javaClass}. Register this subtype.")
    }
}
