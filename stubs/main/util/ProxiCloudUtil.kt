// Part of the stand-in for the embedded location SDK: its helpers.
package util

import android.content.BroadcastReceiver
import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.GeoLocation

/** Runs the block off the main thread, keeping the broadcast alive until it ends. */
fun BroadcastReceiver.launchAsync(block: suspend CoroutineScope.() -> Unit) {
    val pendingResult = goAsync()
    CoroutineScope(Dispatchers.IO).launch {
        try {
            block()
        } finally {
            pendingResult?.finish()
        }
    }
}

fun GeoLocation.Companion.fromLocation(location: Location) =
    GeoLocation(location.latitude, location.longitude, location.accuracy)
