/*
 * Converts Occurrences to and from a JSON object with keys numberOfUnrolled and occurrences. The
 * occurrences key maps to productInShopOccurrences. fromJson keeps values in nullable locals while
 * matching keys against options, skips unknown keys, and requires both fields after endObject. A
 * JSON null throws at once, while an absent key throws only after the object has been read.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OccurrencesJsonAdapter(moshi: Moshi) : JsonAdapter<Occurrences>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "numberOfUnrolled",
        "occurrences"
    )

    /**
     * Keyed on the primitive int class; javaPrimitiveType always exists for Int, so the !! does
     * not throw.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numberOfUnrolled")

    /**
     * List::class.java and MutableList::class.java both resolve to java.util.List, so this asks
     * for the same kind of list adapter as the other adapters do.
     */
    private val productListAdapter: JsonAdapter<List<ProductInShopOccurrence>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductInShopOccurrence::class.java
            ),
            emptySet(),
            "productInShopOccurrences"
        )

    override fun fromJson(reader: JsonReader): Occurrences {
        var numberOfUnrolled: Int? = null
        var productInShopOccurrences: List<ProductInShopOccurrence>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> numberOfUnrolled = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "numberOfUnrolled",
                        "numberOfUnrolled",
                        reader
                    )

                // Errors name both the property productInShopOccurrences and the JSON key
                // occurrences.
                1 -> productInShopOccurrences = productListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productInShopOccurrences",
                        "occurrences",
                        reader
                    )

                -1 -> {
                    // Unknown keys are skipped name first, then value, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"occurrences":[]} reads fully, then throws missingProperty for
        // numberOfUnrolled, while {"numberOfUnrolled":0,"occurrences":[]} gives count 0 with an
        // empty list.
        return Occurrences(
            numberOfUnrolled = numberOfUnrolled ?: throw Util.missingProperty(
                "numberOfUnrolled",
                "numberOfUnrolled",
                reader
            ),
            productInShopOccurrences = productInShopOccurrences
                ?: throw Util.missingProperty(
                    "productInShopOccurrences",
                    "occurrences",
                    reader
                )
        )
    }

    /**
     * A null argument throws rather than producing JSON null; wrap with nullSafe() when nulls must
     * be written.
     */
    override fun toJson(writer: JsonWriter, occurrences: Occurrences?) {
        if (occurrences == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numberOfUnrolled")
        intAdapter.toJson(writer, occurrences.numberOfUnrolled)
        writer.name("occurrences")
        // The list goes out under the JSON key occurrences, matching what fromJson reads back.
        productListAdapter.toJson(writer, occurrences.productInShopOccurrences)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Occurrences").append(')')
    }
}
