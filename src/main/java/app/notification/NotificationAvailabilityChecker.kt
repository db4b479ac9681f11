package app.notification

import F1.A_2
import android.content.Context

class NotificationAvailabilityChecker(private val context: Context) {
    fun isNotificationsEnabled(): Boolean {
        // Nothing is cached; every call queries again with the given context.
        return A_2.b(context).a()
    }
}
