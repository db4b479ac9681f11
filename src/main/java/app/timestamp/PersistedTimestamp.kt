package app.timestamp

import javax.inject.Inject
import app.preferences.LongPreference
import time.TimeProvider

class PersistedTimestamp @Inject constructor(
    private val property: LongPreference,
    private val timeProvider: TimeProvider
) : TimestampProvider {

    override fun get(): Long? = property.get()

    fun save(time: Long) {
        property.set(time)
    }

    /**
     * Saves the current time, read in milliseconds from [timeProvider].
     */
    fun save() {
        property.set(timeProvider.currentMillis())
    }
}
