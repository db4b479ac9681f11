/*
 * A product category with an image, a name, a track and a uuid, each of them required and non-null
 * in the JSON.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.api.model.Image

@JsonClass(generateAdapter = true)
data class ProductCategoryApiModel(
    @Json(name = "image") val image: Image,
    @Json(name = "name") val name: String,
    @Json(name = "track") val track: String,
    @Json(name = "uuid") val uuid: String
)
