/*
 * Builds the analytics event for a revoked notification permission; it declares no parameters.
 */
package analytics5

import analytics3.ProductQuery

class NotificationPermissionRevokedEvent : ProductQuery {
    override val name = "notification_permission_revoked"

    companion object
}
