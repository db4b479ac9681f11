/*
 * Analytics event named camera_permission_confirmed, carrying the PermissionSource name as its
 * single source parameter.
 */
package app.camera

import analytics3.ProductQuery
import eventparams.EventParameter

data class CameraPermissionConfirmedEvent(private val source: PermissionSource) : ProductQuery {

    override val name: String = "camera_permission_confirmed"

    override val parameters: List<EventParameter> =
        listOf(EventParameter(key = "source", value = source.name))
}
