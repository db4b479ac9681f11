/*
 * Converts MainScreenApiSection.Products to and from JSON, with uuid, internalName and the
 * products list required and title, subtitle and button optional. Delegate adapters come from
 * Moshi in the constructor. The products adapter is built from a parameterized List type, so every
 * element is decoded as ProductsSectionProduct. fromJson collects values as keys appear, skips
 * unknown keys and builds the Products value once the object closes, while toJson writes the keys
 * in the same order as the options list.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MainScreenApiSection_ProductsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MainScreenApiSection.Products>() {
    /**
     * Key order differs from the other sections: internalName is at index 3 here, after title and
     * subtitle, and the when branches in fromJson follow these indexes, not the key names.
     */
    private val options: Options = Options.of("uuid", "title", "subtitle", "internalName",
        "button", "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * Shared by title and subtitle; both accept JSON null and an absent key alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val buttonAdapter: JsonAdapter<ProductsSectionButton?> =
        moshi.adapter(ProductsSectionButton::class.java, emptySet(), "button")

    private val productsAdapter: JsonAdapter<List<ProductsSectionProduct>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductsSectionProduct::class.java), emptySet(), "products")

    /**
     * 51 = 21-character prefix + 29-character type name + closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MainScreenApiSection.Products").append(')')
    }

    override fun fromJson(reader: JsonReader): MainScreenApiSection.Products {
        var uuid: String? = null
        var title: String? = null
        var subtitle: String? = null
        var internalName: String? = null
        var button: ProductsSectionButton? = null
        var products: List<ProductsSectionProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                // Index 3 matches internalName only because of the options order above; moving a
                // key there without changing this branch would put the value in the wrong field.
                3 -> internalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "internalName", reader)
                // button is optional, so a null is stored without error.
                4 -> button = buttonAdapter.fromJson(reader)
                // An empty products array is accepted as an empty list; only JSON null is
                // rejected.
                5 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
                        "products", reader)
            }
        }
        reader.endObject()
        // Named arguments keep this call correct whatever order the keys were read in.
        return MainScreenApiSection.Products(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                title = title,
                subtitle = subtitle,
                internalName = internalName ?: throw Util.missingProperty("name", "internalName",
                        reader),
                button = button,
                products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MainScreenApiSection.Products?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("internalName")
        stringAdapter.toJson(writer, value.internalName)
        writer.name("button")
        // The writer's serializeNulls setting decides whether a null button is written as JSON
        // null or left out.
        buttonAdapter.toJson(writer, value.button)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}
