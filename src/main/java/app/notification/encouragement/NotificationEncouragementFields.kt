/*
 * Declares the boolean preference, stored in PreferenceStore2 under a fixed key, that marks the
 * encouragement section as seen.
 */
package app.notification.encouragement

import app.preferences.BooleanPreference
import app.preferences.PreferenceStore2

class NotificationEncouragementFields(modifier: PreferenceStore2) {

    val seenPreference = BooleanPreference(
        modifier,
        "notificationEncouragementSectionSeen"
    )

    companion object
}
