/*
 * Handles geofence broadcasts from Google Play services. Each received intent first injects the
 * receiver's dependencies, then is parsed into a GeofencingEvent. The event reaches
 * HandleGeofenceTransition only when parsing succeeds and the event reports no error.
 * createPendingIntent builds the broadcast PendingIntent that addresses this receiver.
 */
package cloud.priravo.sdk.location

import di.ProxiCloudComponent

import geofence.HandleGeofenceTransition

import log.Logger

import util.launchAsync

import com.google.android.gms.location.GeofencingEvent

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import javax.inject.Inject

class PCGeofenceReceiver : BroadcastReceiver() {
    @Inject
    lateinit var handleGeofenceTransition: HandleGeofenceTransition

    override fun onReceive(context: Context, intent: Intent) {
        // Injection has to run before the block below, because handleGeofenceTransition is
        // lateinit and reading it before it is set throws.
        ProxiCloudComponent.getInstance(context.applicationContext as Application).inject(this)
        launchAsync {
            val geofencingEvent = parseEvent(intent)
            // A null event means the intent carried no geofencing data. In both early-return cases
            // the transition handler is never called.
            if (geofencingEvent == null || logGeofenceError(geofencingEvent)) return@launchAsync

            handleGeofenceTransition.handle(geofencingEvent)
        }
    }

    private fun parseEvent(intent: Intent): GeofencingEvent? =
        GeofencingEvent.fromIntent(intent)

    // Returns true when the event carries an error, which is logged
    private fun logGeofenceError(geofencingEvent: GeofencingEvent): Boolean =
        if (geofencingEvent.hasError()) {
            Logger.error(
                "Geofence Error: ",
                geofencingEvent.errorCode
            ); true
        } else {
            false
        }

    companion object {
        fun createPendingIntent(context: Context): PendingIntent {
            // Request code 0 and an intent naming only this receiver make repeated calls match the
            // same PendingIntent. FLAG_UPDATE_CURRENT then updates that PendingIntent instead of
            // creating another one.
            return PendingIntent.getBroadcast(
                context,
                0,
                Intent(
                    context,
                    PCGeofenceReceiver::class.java
                ),
                // The geofencing service fills in the intent, so it must stay mutable from API 31 on
                if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }
    }
}
