/*
 * Immutable, Parcelable record of a page related to a product, read from JSON where each key maps
 * one-to-one onto a property, except "pageStatistics", which fills statistics. Only subtitle and
 * badge may be absent or null.
 */
package org.fenvanix.api.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import imagesize.ImageSize
import kotlinx.parcelize.Parcelize
import org.fenvanix.api.model.article.ArticleTag
import org.fenvanix.api.model.article.PageStatistics

/**
 * JsonClass with generateAdapter tells Moshi to use ProductRelatedPageJsonAdapter, while Parcelize
 * lets instances travel in Bundles and Intents.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProductRelatedPage(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "internalName")
    val internalName: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "image")
    val image: Image,
    @Json(name = "deeplink")
    val deeplink: String,
    @Json(name = "cellType")
    val cellType: ImageSize,
    @Json(name = "badge")
    val badge: Badge?,
    @Json(name = "pageStatistics")
    val statistics: PageStatistics,
    @Json(name = "dateCreate")
    val dateCreate: String,
    @Json(name = "tags")
    val tags: List<ArticleTag>
) : Parcelable
