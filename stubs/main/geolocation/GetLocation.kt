// Part of the stand-in for the embedded location SDK: the last location it logged (LAST_LOCATION
// in the default preferences, which a reboot clears).
package geolocation

import android.app.Application
import android.location.Location
import android.preference.PreferenceManager

class GetLocation(private val application: Application) {

    fun getLastLocation(): Result<Location> = runCatching {
        val saved = checkNotNull(PreferenceManager.getDefaultSharedPreferences(application).getString(LAST_LOCATION, null)) {
            "No location yet"
        }
        val (latitude, longitude, accuracy, time) = saved.split(';')
        Location("saved").apply {
            this.latitude = latitude.toDouble()
            this.longitude = longitude.toDouble()
            this.accuracy = accuracy.toFloat()
            this.time = time.toLong()
        }
    }

    companion object {
        const val LAST_LOCATION = "LAST_LOCATION"
    }
}
