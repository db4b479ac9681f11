// Part of the stand-in for the embedded location SDK: the advertising identifier, once consent is
// given, from Google Play services (none where they are missing).
package consent

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import core.Logger

class ConsentProvider(private val application: Application) {

    fun getAdvertisingIdentifier(): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(application).id
    } catch (e: Exception) {
        Logger.log.warn("No advertising identifier: $e")
        null
    }
}
