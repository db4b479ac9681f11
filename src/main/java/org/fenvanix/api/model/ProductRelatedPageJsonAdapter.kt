/*
 * Moshi adapter that turns a JSON object into a ProductRelatedPage and back. At construction it
 * looks up one child adapter per distinct property type, and fromJson and toJson then delegate
 * each value to them. fromJson gathers values into nullable locals while it walks the object, then
 * validates them all at once when it builds the instance. toJson writes the same eleven keys in a
 * fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import imagesize.ImageSize
import org.fenvanix.api.model.article.ArticleTag
import org.fenvanix.api.model.article.PageStatistics

class ProductRelatedPageJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRelatedPage>() {

    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "uuid", "internalName", "title", "subtitle", "image", "deeplink", "cellType",
                    "badge", "pageStatistics", "dateCreate", "tags")

    /**
     * Shared by every required String property: uuid, internalName, title, deeplink and
     * dateCreate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    /**
     * Same String type as stringAdapter; its result is stored without a null check, so subtitle
     * accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtitle")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
            "image")

    private val cellTypeAdapter: JsonAdapter<ImageSize> = moshi.adapter(ImageSize::class.java,
            emptySet(), "cellType")

    /**
     * Used for the optional badge, so fromJson stores its result without the unexpectedNull check
     * the required fields get.
     */
    private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(),
            "badge")

    /**
     * The name passed here is the Kotlin property "statistics", not the JSON key "pageStatistics".
     */
    private val statisticsAdapter: JsonAdapter<PageStatistics> =
            moshi.adapter(PageStatistics::class.java, emptySet(), "statistics")

    /**
     * Builds the List<ArticleTag> type so Moshi picks an adapter for the list elements.
     */
    private val tagsAdapter: JsonAdapter<List<ArticleTag>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ArticleTag::class.java), emptySet(), "tags")

    /**
     * Each local starts as null so that "never seen" can be told apart from a real value. A
     * repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ProductRelatedPage {
        reader.beginObject()
        var uuid: String? = null
        var internalName: String? = null
        var title: String? = null
        var subtitle: String? = null
        var image: Image? = null
        var deeplink: String? = null
        var cellType: ImageSize? = null
        var badge: Badge? = null
        var statistics: PageStatistics? = null
        var dateCreate: String? = null
        var tags: List<ArticleTag>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is null fails at once, for example {"uuid": null}
                // throws unexpectedNull naming uuid.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                1 -> internalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "internalName", "internalName", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                5 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deeplink", "deeplink", reader)
                6 -> cellType = cellTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cellType", "cellType", reader)
                // Null or missing badge is allowed and passes through to the constructor as null.
                7 -> badge = badgeAdapter.fromJson(reader)
                // Errors name both the property "statistics" and the JSON key "pageStatistics", so
                // messages point at the JSON that was read.
                8 -> statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statistics", "pageStatistics", reader)
                9 -> dateCreate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateCreate", "dateCreate", reader)
                10 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as "extra": 1 are dropped, so new server fields do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty here, only after the whole
        // object has been consumed.
        return ProductRelatedPage(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                internalName = internalName ?: throw Util.missingProperty("internalName",
                        "internalName", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                image = image ?: throw Util.missingProperty("image", "image", reader),
                deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
                cellType = cellType ?: throw Util.missingProperty("cellType", "cellType", reader),
                badge = badge,
                statistics = statistics ?: throw Util.missingProperty("statistics",
                        "pageStatistics", reader),
                dateCreate = dateCreate ?: throw Util.missingProperty("dateCreate", "dateCreate",
                        reader),
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductRelatedPage?) {
        // This adapter does not take null itself; callers that need null values have to wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("internalName")
        stringAdapter.toJson(writer, value.internalName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("cellType")
        cellTypeAdapter.toJson(writer, value.cellType)
        writer.name("badge")
        badgeAdapter.toJson(writer, value.badge)
        writer.name("pageStatistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.name("dateCreate")
        stringAdapter.toJson(writer, value.dateCreate)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    /**
     * The capacity of 40 is exactly the length of "GeneratedJsonAdapter(ProductRelatedPage)": 21 +
     * 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductRelatedPage").append(')')
    }
}
