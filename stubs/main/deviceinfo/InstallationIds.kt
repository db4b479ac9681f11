// Part of the stand-in for the ad service's client library: an id made once per installation.
package deviceinfo

import android.content.Context
import java.util.UUID

object InstallationIds {
    fun idFor(context: Context): String {
        val preferences = context.getSharedPreferences("adserver", Context.MODE_PRIVATE)
        return preferences.getString(INSTALLATION_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(INSTALLATION_ID, it).apply() }
    }

    private const val INSTALLATION_ID = "installationId"
}
