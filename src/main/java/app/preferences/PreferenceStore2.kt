/*
 * A PreferenceStore over the SharedPreferences that the given provider opens.
 */
package app.preferences

import android.content.Context

class PreferenceStore2(context: Context, provider: PreferencesProvider) :
    PreferenceStore(provider.getSharedPreferences(context))
