/*
 * Builds connection detection as a chain: NetworkCapabilitiesProvider feeds
 * ConnectionTypeResolver, which joins NetworkInfoProvider in ConnectionInfoResolver.
 * provideConnectionInfo then calls resolve against the Application and pairs the result with the
 * CleverTap id. Each call creates a new provider implementation.
 */
package app.di2

import android.app.Application
import app.device.ConnectionInfo
import app.network.ConnectionInfoResolver
import app.network.ConnectionTypeResolver
import app.network.NetworkCapabilitiesProvider
import app.network.NetworkInfoProvider
import com.clevertap.android.sdk.CleverTapAPI
import net.ixrino.NetworkCapabilitiesProviderImpl
import net.ixrino.NetworkInfoProviderImpl

class NetworkModule {

    fun provideConnectionInfoResolver(
        connectionTypeResolver: ConnectionTypeResolver,
        networkInfoProvider: NetworkInfoProvider,
    ) =
        ConnectionInfoResolver(connectionTypeResolver, networkInfoProvider)

    /**
     * The type resolver relies only on the capabilities provider, so capabilities must be
     * resolvable before either resolver.
     */
    fun provideConnectionTypeResolver(networkCapabilitiesProvider: NetworkCapabilitiesProvider) =
        ConnectionTypeResolver(networkCapabilitiesProvider)

    fun provideNetworkCapabilitiesProvider(): NetworkCapabilitiesProvider =
        NetworkCapabilitiesProviderImpl()

    fun provideNetworkInfoProvider(): NetworkInfoProvider =
        NetworkInfoProviderImpl()

    /**
     * The connection is resolved once, when this provider runs. The result is a snapshot combined
     * with the value of CleverTapAPI.getCleverTapID().
     */
    fun provideConnectionInfo(
        connectionInfoResolver: ConnectionInfoResolver,
        cleverTapApi: CleverTapAPI,
        context: Application,
    ) =
        ConnectionInfo(connectionInfoResolver.resolve(context), cleverTapApi.cleverTapID)
}
