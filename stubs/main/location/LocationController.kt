// Part of the stand-in for the embedded location SDK: its location updates. The fused location
// provider it would ask needs Google Play services; here the platform's provider gives them, and
// each location goes to PCLocationReceiver as the fused provider hands it over (a LocationResult).
package location

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import cloud.priravo.sdk.location.PCLocationReceiver
import com.google.android.gms.location.LocationResult
import core.Logger

class LocationController(private val application: Application) {

    private val locationManager = application.getSystemService(LocationManager::class.java)

    private val listener = LocationListener { location ->
        PCLocationReceiver.createPendingIntent(application).send(application, 0,
            Intent().putExtra(EXTRA_LOCATION_RESULT, LocationResult.create(listOf(location))))
    }

    /** Needs the location permission; without it there are no updates. */
    fun startLocationUpdates() {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(application, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            Logger.log.warn("No location permission: no location updates")
            return
        }
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, INTERVAL_MILLIS, DISTANCE_METERS,
            listener, Looper.getMainLooper())
    }

    fun stopLocationUpdates() = locationManager.removeUpdates(listener)

    private companion object {
        const val EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT"
        const val INTERVAL_MILLIS = 15 * 60 * 1000L
        const val DISTANCE_METERS = 100f
    }
}
