/*
 * Reads and writes the encouragement seen flag through NotificationEncouragementFields, passing
 * false as the default on read.
 */
package app.notification.encouragement

class NotificationEncouragementPreferences(
    private val fields: NotificationEncouragementFields
) {
    private val seenPreference: Boolean
        get() = fields.seenPreference.get(false)

    fun isEncouragementSeen(): Boolean {
        return seenPreference
    }

    fun setEncouragementSeen(seen: Boolean) {
        fields.seenPreference.set(seen)
    }
}
