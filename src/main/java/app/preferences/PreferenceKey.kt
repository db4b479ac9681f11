package app.preferences

/**
 * The name under which a preference is stored in its store.
 */
class PreferenceKey(val store: PreferenceStore, val name: String)
