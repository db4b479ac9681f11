/*
 * Builds the analytics event for showing the notification permission popup, with the source name
 * as its parameter.
 */
package analytics5

import analytics3.ProductQuery
import eventparams.EventParameter

data class NotificationPermissionPopupShowEvent(
    private val source: EventSource,
) : ProductQuery {
    override val name = "notification_permission_popup_show"
    /**
     * This list is built once, when the event is created.
     */
    override val parameters = listOf(
        EventParameter("source", source.name),
    )

    companion object
}
