/*
 * Builds the analytics event for a granted notification permission, with one parameter holding the
 * source name.
 */
package analytics5

import analytics3.ProductQuery
import eventparams.EventParameter

data class NotificationPermissionConfirmedEvent(
    private val source: EventSource,
) : ProductQuery {
    override val name = "notification_permission_confirmed"
    /**
     * This list is built once, when the event is created.
     */
    override val parameters = listOf(
        EventParameter("source", source.name),
    )

    companion object
}
