/*
 * Stores a long in a preference, either a given value or the provider's current milliseconds, and
 * reads it back as a nullable value.
 */
package app.timestamp

import javax.inject.Inject
import app.preferences.LongPreference
import time.TimeProvider

class PersistedTimestamp @Inject constructor(
    private val property: LongPreference,
    private val timeProvider: TimeProvider
) : TimestampProvider {

    override fun get(): Long? = property.get()

    fun saveTimestamp(time: Long) {
        property.set(time)
    }

    fun saveCurrentTime() {
        property.set(timeProvider.currentMillis())
    }
}
