package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Every call with the same name opens the same private file.
 */
class SharedPreferencesProvider(private val name: String) : PreferencesProvider {

    override fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
