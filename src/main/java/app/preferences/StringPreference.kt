package app.preferences

class StringPreference(private val preferences: PreferenceStore, private val key: String) {

    operator fun get(defaultValue: String?): String? = preferences.preferences.getString(key, defaultValue)

    /**
     * Storing null removes the key, so later reads return their default.
     */
    fun set(value: String?) {
        preferences.preferences.edit().putString(key, value).apply()
    }
}
