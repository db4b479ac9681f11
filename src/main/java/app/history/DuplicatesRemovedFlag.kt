/*
 * Persists a boolean preference recording whether history duplicates were removed, read as false
 * until markDuplicatesRemoved stores true.
 */
package app.history

import app.preferences.BooleanPreference
import app.preferences.PreferenceStore

class DuplicatesRemovedFlag(
    modifier: PreferenceStore
) {
    private val duplicatesFromHistoryRemoved = BooleanPreference(
        modifier,
        "duplicatesFromHistoryRemoved"
    )

    fun isDuplicatesRemoved() = duplicatesFromHistoryRemoved.get(defaultValue = false)

    fun markDuplicatesRemoved() {
        duplicatesFromHistoryRemoved.set(true)
    }
}
