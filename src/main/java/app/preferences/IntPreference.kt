/*
 * Int field over the store's SharedPreferences, read with a default while the key is absent.
 */
package app.preferences

open class IntPreference(private val preferences: PreferenceStore, private val key: String) {

    operator fun get(defaultValue: Int): Int = preferences.preferences.getInt(key, defaultValue)

    fun set(value: Int) {
        preferences.preferences.edit().putInt(key, value).apply()
    }
}
