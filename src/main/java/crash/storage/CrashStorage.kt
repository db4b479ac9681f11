/*
 * Exposes the last crash time and crash session number through LastCrashTimeAndSessionProvider,
 * reading and writing both values through the preferences held in CrashStorageFields.
 */
package crash.storage

import rating2.LastCrashTimeAndSessionProvider

class CrashStorage(private val fields: CrashStorageFields) : LastCrashTimeAndSessionProvider {

    override fun getLastCrashTime(): Long? {
        return fields.timestampPreference.get()
    }

    override fun getLastCrashSessionNumber(): Int? {
        // -1 marks that no crash session has been stored
        val session = fields.sessionPreference.get(-1)

        // For example, a stored 3 returns 3, while an unset preference yields the default -1 and
        // returns null.
        return if (session != -1) session else null
    }

    fun setLastCrashSession(session: Int) {
        fields.sessionPreference.set(session)
    }

    fun setLastCrashTimestamp(timestamp: Long) {
        fields.timestampPreference.set(timestamp)
    }

    companion object
}
