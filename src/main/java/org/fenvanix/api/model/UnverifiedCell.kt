/*
 * Holds one display cell read from JSON by Moshi: title and description text, a color, two buttons
 * and an image. It is Parcelable, so it can be passed between Android components.
 */
package org.fenvanix.api.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.fenvanix.api.model.color.HexColor

/**
 * The color arrives as an Int that has gone through whichever adapter is registered for the
 * HexColor qualifier. All six keys are non-null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class UnverifiedCell(
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @HexColor @Json(name = "color") val color: Int,
        @Json(name = "readMoreButton") val readMoreButton: ReadMoreButton,
        @Json(name = "reportProductButton") val reportProductButton: ReportProductButton,
        @Json(name = "image") val image: Image
) : Parcelable
