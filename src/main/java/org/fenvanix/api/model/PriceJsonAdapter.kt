/*
 * Converts Price to and from a JSON object with "amount" and "currency". fromJson accepts the keys
 * in any order and skips unknown ones. It builds a Price only after both keys are seen, and toJson
 * writes amount, then currency.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Price>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    /**
     * javaPrimitiveType requests Moshi's adapter for primitive int, so a value such as 12.5 or one
     * beyond Int range fails while reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currency")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Price" + ")"

    override fun fromJson(reader: JsonReader): Price {
        // The value is boxed as Int? so that an absent amount can be told apart from a real 0.
        var amount: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                    "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For {"currency":"X"}, amount stays null here and the missingProperty check below throws
        // for "amount".
        reader.endObject()
        return Price(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        // A null Price is refused; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
