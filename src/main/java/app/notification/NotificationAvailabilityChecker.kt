/*
 * Reports whether the app may post notifications, asking NotificationManagerCompat again on each
 * call.
 */
package app.notification

import androidx.core.app.NotificationManagerCompat
import android.content.Context

class NotificationAvailabilityChecker(private val context: Context) {
    fun isNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
