/*
 * Wraps optional warnings; a null or missing warnings key yields null.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationInfo(
    @Json(name = "warnings") val warnings: Warnings?
)
