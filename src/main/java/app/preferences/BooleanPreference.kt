/*
 * Boolean key-value field over the store's SharedPreferences; each set is written asynchronously
 * through apply.
 */
package app.preferences

class BooleanPreference(private val preferences: PreferenceStore, private val key: String) {

    operator fun get(defaultValue: Boolean): Boolean = preferences.preferences.getBoolean(key, defaultValue)

    fun set(value: Boolean) {
        preferences.preferences.edit().putBoolean(key, value).apply()
    }
}
