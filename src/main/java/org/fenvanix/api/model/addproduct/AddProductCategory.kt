/*
 * Defines a closed set of two category shapes mapped to JSON objects by Moshi. Both carry title,
 * subtitle and image, and Photos also carries photosFlow.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.api.model.Image

sealed class AddProductCategory {

    @JsonClass(generateAdapter = true)
    data class Photos(
            @Json(name = "title") val title: String,
            @Json(name = "subtitle") val subtitle: String,
            @Json(name = "image") val image: Image,
            @Json(name = "photosFlow") val photosFlow: PhotosFlow
    ) : AddProductCategory()

    /**
     * Dummy has the same fields as Photos minus photosFlow. Its JSON is handled by
     * AddProductCategory_DummyJsonAdapter, which requires all three keys.
     */
    @JsonClass(generateAdapter = true)
    data class Dummy(
            @Json(name = "title") val title: String,
            @Json(name = "subtitle") val subtitle: String,
            @Json(name = "image") val image: Image
    ) : AddProductCategory()
}
