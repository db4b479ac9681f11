/*
 * Long field over the store's SharedPreferences; the no-argument get checks contains first, so an
 * absent key reads as null rather than zero, and writes go through apply.
 */
package app.preferences

class LongPreference(private val preferences: PreferenceStore, private val key: String) {

    constructor(key: PreferenceKey, preferences: PreferenceStore) : this(preferences, key.name)

    operator fun get(defaultValue: Long): Long = preferences.preferences.getLong(key, defaultValue)

    /**
     * Null until a value has been stored.
     */
    fun get(): Long? = if (preferences.preferences.contains(key)) get(0L) else null

    fun set(value: Long) {
        preferences.preferences.edit().putLong(key, value).apply()
    }
}
