/*
 * Asks the given ConnectivityManager for the capabilities of its active network; the result is
 * nullable, so callers must handle null.
 */
package net.ixrino

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import network.NetworkCapabilitiesProvider

class ConnectivityNetworkCapabilitiesProvider : NetworkCapabilitiesProvider {
    override fun getNetworkCapabilities(connectivityManager: ConnectivityManager): NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
}
