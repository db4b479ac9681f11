/*
 * Converts ProductInShopOccurrence objects to and from JSON objects with Moshi, using field
 * adapters built once in the constructor. fromJson reads keys in any order into local variables
 * and builds the object only after endObject, so required fields are checked once the whole object
 * has been read. toJson writes all six keys in a fixed order and throws on a null value itself.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInShopOccurrenceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInShopOccurrence>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * must follow the same order; for example, "price" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "logo", "name", "price", "showForwardingPopup", "priceInfo")

    /**
     * Used for both deeplink and priceInfo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "logo")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "price")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showForwardingPopup")

    override fun fromJson(reader: JsonReader): ProductInShopOccurrence {
        reader.beginObject()
        var deeplink: String? = null
        var logo: Image? = null
        var name: String? = null
        var showForwardingPopup: Boolean? = null
        var priceInfo: String? = null
        var price: Price? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. deeplink, price and priceInfo stay null
            // when absent or null, while logo, name and showForwardingPopup throw unexpectedNull
            // on an explicit JSON null.
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> reader.skipName()
                                                .also { reader.skipValue() }
                0 -> deeplink = stringAdapter.fromJson(reader)
                1 -> logo = imageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logo", "logo", reader)
                2 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> price = priceAdapter.fromJson(reader)
                4 -> showForwardingPopup = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showForwardingPopup", "showForwardingPopup", reader)
                5 -> priceInfo = stringAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // A required field that never appeared throws missingProperty, which differs from the
        // unexpectedNull thrown inside the loop for an explicit null.
        return ProductInShopOccurrence(
                deeplink = deeplink,
                logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                price = price,
                showForwardingPopup = showForwardingPopup
                        ?: throw Util.missingProperty("showForwardingPopup", "showForwardingPopup", reader),
                priceInfo = priceInfo
        )
    }

    /**
     * Every key is written, the nullable ones included, each in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: ProductInShopOccurrence?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("logo")
        imageAdapter.toJson(writer, value.logo)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("showForwardingPopup")
        booleanAdapter.toJson(writer, value.showForwardingPopup)
        writer.name("priceInfo")
        stringAdapter.toJson(writer, value.priceInfo)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of "GeneratedJsonAdapter(ProductInShopOccurrence)": 21
     * for the prefix with its parenthesis, 23 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProductInShopOccurrence").append(')')
    }
}
