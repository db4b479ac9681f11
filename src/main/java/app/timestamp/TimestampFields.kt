package app.timestamp

import app.preferences.LongPreference
import app.preferences.PreferenceStore2

class TimestampFields(modifier: PreferenceStore2) {
    /**
     * The key strings are the stored names; renaming one loses the time saved under it.
     */
    val historyTimeOfAction = LongPreference(modifier, "historyTimeOfAction")
    val scanTimeOfAction = LongPreference(modifier, "scanTimeOfAction")
    val userPropertiesChangeTimestamp = LongPreference(modifier, "userPropertiesChangeTimestamp")
    val userPropertiesSyncStateTimestamp = LongPreference(modifier, "userPropertiesSyncStateTimestamp")
}
