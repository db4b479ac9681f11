/*
 * Analytics event named camera_permission_popup_show, sent with one source parameter taken from
 * the PermissionSource name.
 */
package app.camera

import analytics3.ProductQuery
import eventparams.EventParameter

data class CameraPermissionPopupShowEvent(
    private val source: PermissionSource
) : ProductQuery {

    override val name: String = "camera_permission_popup_show"

    override val parameters: List<EventParameter> =
        listOf(EventParameter(key = "source", value = source.name))
}
