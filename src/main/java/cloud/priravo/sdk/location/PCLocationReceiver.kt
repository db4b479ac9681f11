/*
 * Receives location-update broadcasts, takes the most recent location from the LocationResult,
 * logs it and asks PCGeofenceManager to update geofences for that position. An intent without a
 * LocationResult, or a result without a last location, is dropped without any logging or geofence
 * update. createPendingIntent produces the broadcast PendingIntent that routes updates here.
 */
package cloud.priravo.sdk.location

import di.ProxiCloudComponent

import geolocation.PCGeofenceManager

import log.LocationLogger

import util.launchAsync

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.android.gms.location.LocationResult

import javax.inject.Inject

class PCLocationReceiver : BroadcastReceiver() {
    @Inject
    lateinit var pcGeofenceManager: PCGeofenceManager

    override fun onReceive(context: Context, intent: Intent) {
        // This must come before the block, since pcGeofenceManager is lateinit and is set only by
        // this injection.
        ProxiCloudComponent.getInstance(context.applicationContext as Application).inject(this)
        launchAsync {
            LocationResult.extractResult(intent)?.also { locationResult ->
                locationResult.lastLocation?.let { location ->
                    LocationLogger.logLocation(context.applicationContext as Application, location)
                    pcGeofenceManager.updateGeofences(location)
                }
            }
        }
    }

    companion object {
        /**
         * Request code 1 and an explicit intent to this receiver identify this PendingIntent,
         * separate from the geofence receiver's.
         */
        fun createPendingIntent(context: Context): PendingIntent =
            PendingIntent.getBroadcast(
                context,
                1,
                Intent(context, PCLocationReceiver::class.java),
                // Location updates are delivered into the intent, so it must stay mutable from API 31 on
                if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
    }
}
