/*
 * Analytics event named camera_permission_denied, carrying the PermissionSource name as its only
 * source parameter.
 */
package app.camera

import analytics3.ProductQuery
import eventparams.EventParameter

data class CameraPermissionDeniedEvent(private val source: PermissionSource) : ProductQuery {

    override val name: String = "camera_permission_denied"

    override val parameters: List<EventParameter> =
        listOf(EventParameter(key = "source", value = source.name))
}
