/*
 * Holds the same six non-null properties as Habit under the same JSON keys, but as a separate type
 * whose declared order starts with uuid.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitsSectionHabit(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "image") val image: org.fenvanix.api.model.Image,
    @Json(name = "title") val title: String,
    @Json(name = "shortDescription") val shortDescription: String,
    @Json(name = "description") val description: String,
    @Json(name = "visibleForNewUsers") val visibleForNewUsers: Boolean
)
