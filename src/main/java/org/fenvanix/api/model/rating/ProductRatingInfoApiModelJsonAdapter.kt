/*
 * Maps ProductRatingInfoApiModel to and from a JSON object whose keys are "deeplink" and "slim",
 * where slim holds the nested rating object. fromJson collects both values in any order and skips
 * keys it does not know, then checks after endObject that both arrived. Nested parsing goes
 * through the adapter Moshi returns for ProductRatingApiModel. toJson writes deeplink and then
 * slim, and refuses a null root value.
 */
package org.fenvanix.api.model.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProductRatingInfoApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRatingInfoApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "slim")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deeplink")
    /**
     * Error messages use the Kotlin property name productRatingApiModel while the JSON key stays
     * "slim", as the unexpectedNull and missingProperty calls below show.
     */
    private val productRatingApiModelAdapter: JsonAdapter<ProductRatingApiModel> =
            moshi.adapter(ProductRatingApiModel::class.java, emptySet(), "productRatingApiModel")

    override fun fromJson(reader: JsonReader): ProductRatingInfoApiModel {
        var deeplink: String? = null
        var productRatingApiModel: ProductRatingApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deeplink = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deeplink", "deeplink", reader)
                // A JSON null for slim throws at once rather than leaving the field unset; an
                // absent slim key is only caught after the loop.
                1 -> productRatingApiModel = productRatingApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productRatingApiModel", "slim", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductRatingInfoApiModel(
                deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
                productRatingApiModel = productRatingApiModel ?: throw
                        Util.missingProperty("productRatingApiModel", "slim", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductRatingInfoApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("slim")
        productRatingApiModelAdapter.toJson(writer, value_.productRatingApiModel)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ProductRatingInfoApiModel").append(')')
    }
}
