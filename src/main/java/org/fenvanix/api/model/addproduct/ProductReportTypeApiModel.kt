/*
 * Two JSON payload shapes for a product report type share a title, a subtitle, a numeric type and
 * an image, and Photos also carries a photosFlow object. Their generated Moshi adapters throw if
 * any of these fields is absent or null.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.api.model.Image

sealed class ProductReportTypeApiModel {

    @JsonClass(generateAdapter = true)
    data class Photos(
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String,
        @Json(name = "type") val type: Int,
        @Json(name = "image") val image: Image,
        @Json(name = "photosFlow") val photosFlow: PhotosFlow
    ) : ProductReportTypeApiModel()

    @JsonClass(generateAdapter = true)
    data class Dummy(
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String,
        @Json(name = "type") val type: Int,
        @Json(name = "image") val image: Image
    ) : ProductReportTypeApiModel()
}
