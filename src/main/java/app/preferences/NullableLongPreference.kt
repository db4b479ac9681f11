package app.preferences

/**
 * A LongPreference read as null while nothing is stored under its key.
 */
class NullableLongPreference(private val preference: LongPreference, preferences: PreferenceStore) {

    fun get(): Long? = preference.get()

    fun set(value: Long) {
        preference.set(value)
    }
}
