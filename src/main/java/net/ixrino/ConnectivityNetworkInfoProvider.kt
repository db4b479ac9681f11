/*
 * Gets the legacy NetworkInfo for the active network from the context's connectivity service.
 */
package net.ixrino

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import network.NetworkInfoProvider

class ConnectivityNetworkInfoProvider : NetworkInfoProvider {
    override fun getNetworkInfo(context: Context): NetworkInfo? {
        val connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // The as? cast turns a missing or differently typed service into null instead of an
        // exception, so the result is null then too.
        val connectivityManager = connectivityService as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo
    }
}
