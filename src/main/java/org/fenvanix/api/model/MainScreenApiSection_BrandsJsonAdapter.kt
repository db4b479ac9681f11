/*
 * Converts MainScreenApiSection.Brands to and from JSON for Moshi. fromJson reads the object's
 * keys in any order and matches each one against a prebuilt options table into a local variable.
 * It builds Brands once the object ends and throws if a required key was absent or held null.
 * toJson writes all five keys in a fixed order. The delegate adapters are taken from the Moshi
 * instance once, when the adapter is constructed.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.MainScreenApiSection.Brands

class MainScreenApiSection_BrandsJsonAdapter(moshi: Moshi) : JsonAdapter<Brands>() {
    /**
     * The order here sets the indices that selectName returns below, from uuid as 0 to images as
     * 4.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("uuid", "internalName", "title", "subtitle", "images")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "uuid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val brandsListAdapter: JsonAdapter<List<BrandsSectionBrand>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BrandsSectionBrand::class.java), emptySet(), "brands")

    public override fun fromJson(reader: JsonReader): Brands {
        // Locals start as null, so a required value still null after the loop means its key never
        // appeared; a key present with a JSON null already threw inside the loop.
        var uuid: String? = null
        var name: String? = null
        var title: String? = null
        var subtitle: String? = null
        var brands: List<BrandsSectionBrand>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "uuid",
                            "uuid", reader
                    )
                }

                1 -> {
                    // unexpectedNull names both the Kotlin property and the JSON key, so a null
                    // under internalName is reported against property name.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "internalName",
                            reader
                    )
                }

                // title and subtitle stay null when their key is missing or holds JSON null, and
                // both cases are accepted.
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    brands = brandsListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brands", "images", reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"uuid":"a","internalName":"b","images":[]} gives Brands with null title and
        // subtitle and an empty brands list, while leaving out images throws missingProperty.
        return Brands(uuid
                ?: throw Util.missingProperty("uuid", "uuid", reader),
                name ?: throw Util.missingProperty("name", "internalName", reader),
                title, subtitle, brands ?: throw Util.missingProperty("brands", "images", reader))
    }

    public override fun toJson(writer: JsonWriter, value: Brands?) {
        // This adapter rejects a bare null; a nullable value can only be written through the
        // adapter's nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)

        writer.name("internalName")
        stringAdapter.toJson(writer, value.name)

        // title and subtitle go through the nullable adapter, so their null values reach the
        // writer instead of being rejected.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        // brands is written back under the images key, the same key fromJson reads.
        writer.name("images")
        brandsListAdapter.toJson(writer, value.brands)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MainScreenApiSection.Brands" + ")"
    }
}
