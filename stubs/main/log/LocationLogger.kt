// Part of the stand-in for the embedded location SDK: keeps each location it gets, as the last one
// (LAST_LOCATION in the default preferences) and in its logger database.
package log

import android.app.Application
import android.location.Location
import android.preference.PreferenceManager
import cloud.priravo.sdk.loggerdatabase.LoggerDatabase
import geolocation.GetLocation

object LocationLogger {
    fun logLocation(application: Application, location: Location) {
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString(GetLocation.LAST_LOCATION,
            "${location.latitude};${location.longitude};${location.accuracy};${location.time}").apply()
        LoggerDatabase.getDatabase(application).secondaryDao
            .insert(location.time, location.latitude, location.longitude, location.accuracy.toDouble())
    }
}
