package org.fenvanix.api.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.fenvanix.api.model.color.HexColor

/**
 * The label drawn on a related page's tile, in its own colours.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "text") val text: String,
    @HexColor @Json(name = "backgroundColor") val backgroundColor: Int,
    @HexColor @Json(name = "textColor") val textColor: Int
) : Parcelable
