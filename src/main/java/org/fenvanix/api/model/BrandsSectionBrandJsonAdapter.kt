/*
 * Converts BrandsSectionBrand to and from a JSON object with the keys uuid, image, deeplink and
 * internalName. fromJson reads the keys in any order into local nullables and builds the model
 * once the object closes. toJson always writes all four keys in a fixed order. The delegate
 * adapters are fetched from Moshi once, at construction, and are reused on every call.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandsSectionBrandJsonAdapter(moshi: Moshi) : JsonAdapter<BrandsSectionBrand>() {

    /**
     * The position of each key here is the index that selectName returns: 0 uuid, 1 image, 2
     * deeplink, 3 internalName. The when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid",
            "image", "deeplink", "internalName")

    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java,
            emptySet(), "image")

    private val deeplinkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deeplink")

    override fun fromJson(reader: JsonReader): BrandsSectionBrand {
        reader.beginObject()
        var uuid: String? = null
        var image: Image? = null
        var deeplink: String? = null
        var internalName: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, its later value overwrites the earlier one. An unknown key
            // gives -1, and both its name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> uuid = uuidAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> image = imageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("image", "image", reader)
                // There is no null check here, so an explicit JSON null and an absent key both
                // leave deeplink null.
                2 -> deeplink = deeplinkAdapter.fromJson(reader)
                // This reuses the String adapter. Errors report the property as imageInternalName.
                3 -> internalName = uuidAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageInternalName", "internalName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required value that is still null at this point means its key never appeared, so
        // missingProperty is thrown instead of unexpectedNull.
        return BrandsSectionBrand(uuid ?: throw Util.missingProperty("uuid", "uuid",
                reader), image ?: throw Util.missingProperty("image", "image", reader), deeplink,
                internalName ?: throw Util.missingProperty("imageInternalName", "internalName",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: BrandsSectionBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value_.uuid)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value_.deeplink)
        writer.name("internalName")
        uuidAdapter.toJson(writer, value_.imageInternalName)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the output length: 21 for the prefix, 18 for the name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BrandsSectionBrand").append(')')
    }
}
