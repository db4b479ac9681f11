/*
 * Reads and writes MainScreenApiSection.Pages as a JSON object in which uuid, internalName and the
 * pages list are required and title, subtitle and button are optional. The constructor gets its
 * delegates from Moshi. These include a List adapter built from a parameterized type, so each
 * element of pages goes through the PagesSectionPage adapter. fromJson stores each known key in a
 * local variable, skips unknown keys and builds the Pages value after the closing brace; toJson
 * writes the six keys back in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MainScreenApiSection_PagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<MainScreenApiSection.Pages>() {
    private val options: Options = Options.of("uuid", "internalName", "title", "subtitle",
        "button", "pages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Typed as nullable, so a null or absent button is accepted without error.
     */
    private val buttonAdapter: JsonAdapter<PagesSectionButton?> =
        moshi.adapter(PagesSectionButton::class.java, emptySet(), "button")

    /**
     * Types.newParameterizedType keeps PagesSectionPage as the element type, which
     * List::class.java alone would lose to erasure; an empty array decodes to an empty list and
     * passes the null check.
     */
    private val pagesAdapter: JsonAdapter<List<PagesSectionPage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PagesSectionPage::class.java),
        emptySet(), "pages")

    /**
     * 48 = 21-character prefix + 26-character type name + closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MainScreenApiSection.Pages").append(')')
    }

    override fun fromJson(reader: JsonReader): MainScreenApiSection.Pages {
        var uuid: String? = null
        var internalName: String? = null
        var title: String? = null
        var subtitle: String? = null
        var button: PagesSectionButton? = null
        var pages: List<PagesSectionPage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped here, so toJson never writes them back.
                    reader.skipValue()
                }
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                1 -> internalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "internalName", reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                // title and subtitle share one nullable adapter, so JSON null and a missing key
                // give the same result.
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> button = buttonAdapter.fromJson(reader)
                // An explicit null for pages fails at once, while an absent pages key fails later
                // when the value is built.
                5 -> pages = pagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages",
                        "pages", reader)
            }
        }
        reader.endObject()
        return MainScreenApiSection.Pages(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                internalName = internalName ?: throw Util.missingProperty("name", "internalName",
                        reader),
                title = title,
                subtitle = subtitle,
                button = button,
                pages = pages ?: throw Util.missingProperty("pages", "pages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MainScreenApiSection.Pages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("internalName")
        stringAdapter.toJson(writer, value.internalName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.name("pages")
        // The whole list goes through the list adapter, which writes each page with the element
        // adapter in list order.
        pagesAdapter.toJson(writer, value.pages)
        writer.endObject()
    }
}
