/*
 * Wraps the JSON object whose habits key holds the list of Habit entries.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitsApi(
    @Json(name = "habits") val habits: List<Habit>
)
