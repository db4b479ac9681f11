/*
 * Holds one page entry of a pages section, with each property bound to a JSON key by its @Json
 * name.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.api.model.article.ArticleTag
import org.fenvanix.api.model.article.PageStatistics

/**
 * The JSON key "internalName" fills the property name; subtitle is the only nullable field, so it
 * alone may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class PagesSectionPage(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "internalName") val name: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "image") val image: Image,
    @Json(name = "deeplink") val deeplink: String,
    @Json(name = "pageStatistics") val statistics: PageStatistics,
    @Json(name = "dateCreate") val dateCreate: String,
    @Json(name = "tags") val tags: List<ArticleTag>
)
