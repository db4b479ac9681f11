/*
 * Reads and writes PagesSectionPage as a JSON object with nine keys. fromJson walks the keys once
 * and routes each one by its index in the options table into a nullable local. After the object
 * closes, it requires every field except subtitle and then constructs the page. toJson writes all
 * nine keys in the table's order. Nested image, statistics and tag-list values go to adapters
 * fetched from Moshi once at construction, and a single String adapter serves every non-null
 * string field.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.article.ArticleTag
import org.fenvanix.api.model.article.PageStatistics

class PagesSectionPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagesSectionPage>() {
    /**
     * Each key's index here is what selectName returns, and the when branches 0 to 8 rely on it,
     * so inserting a key means renumbering them. The second key is "internalName", not "name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "internalName", "title",
            "subtitle", "image", "deeplink", "pageStatistics", "dateCreate", "tags")

    /**
     * Reused for uuid, name, title, deeplink and dateCreate, since all of them are non-null
     * Strings.
     */
    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * Same String type, but typed String?, so a JSON null reads as null instead of failing the
     * field.
     */
    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subtitle")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
        "image")

    private val statisticsAdapter: JsonAdapter<PageStatistics> =
        moshi.adapter(PageStatistics::class.java, emptySet(), "statistics")

    /**
     * Types.newParameterizedType builds List<ArticleTag>, so Moshi picks an element adapter for
     * ArticleTag despite type erasure.
     */
    private val tagsAdapter: JsonAdapter<List<ArticleTag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleTag::class.java),
        emptySet(), "tags")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PagesSectionPage" + ")"

    override fun fromJson(reader: JsonReader): PagesSectionPage {
        var uuid: String? = null
        var name: String? = null
        var title: String? = null
        var subtitle: String? = null
        var image: Image? = null
        var deeplink: String? = null
        var statistics: PageStatistics? = null
        var dateCreate: String? = null
        var tags: List<ArticleTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
                    reader)
                // On null, the error names both the property "name" and the JSON key
                // "internalName", so it can be traced to the wire name.
                1 -> name = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "internalName", reader)
                2 -> title = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                // There is no null check, so an explicit null and a missing key both leave
                // subtitle null.
                3 -> subtitle = subtitleAdapter.fromJson(reader)
                4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                5 -> deeplink = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
                    "deeplink", reader)
                6 -> statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics",
                    "pageStatistics", reader)
                7 -> dateCreate = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateCreate",
                    "dateCreate", reader)
                8 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks run in argument order, so if uuid and title are both missing, the error
        // reports uuid.
        return PagesSectionPage(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            name = name ?: throw Util.missingProperty("name", "internalName", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            image = image ?: throw Util.missingProperty("image", "image", reader),
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
            statistics = statistics ?: throw Util.missingProperty("statistics", "pageStatistics", reader),
            dateCreate = dateCreate ?: throw Util.missingProperty("dateCreate", "dateCreate", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PagesSectionPage?) {
        // Refuses a null page; nullSafe() is the way to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value.uuid)
        writer.name("internalName")
        uuidAdapter.toJson(writer, value.name)
        writer.name("title")
        uuidAdapter.toJson(writer, value.title)
        // A null subtitle goes out as a JSON null, so whether the key appears depends on the
        // writer's serializeNulls setting.
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("deeplink")
        uuidAdapter.toJson(writer, value.deeplink)
        writer.name("pageStatistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.name("dateCreate")
        uuidAdapter.toJson(writer, value.dateCreate)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
