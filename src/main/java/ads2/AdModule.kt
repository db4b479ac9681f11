/*
 * Builds the ad server and its helpers by hand. createAdServer combines the application, a
 * device-info source, a user-agent supplier and the server part of a CommunicationConfig. The
 * other provide methods either build those inputs or return the server's own sub-objects. The
 * order of calls is: info provider and user-agent supplier first, then the server, then the user
 * creator, ad repository and URL tracker taken from it.
 */
package ads2

import android.app.Application
import android.os.Build
import app.adserver.AdServer
import app.adserver.AdServerInterface
import app.adserver.api.UserCreator
import app.adserver.api.ZZAdRepository as AdRepository
import app.communication.CommunicationConfig
import app.device.DeviceInfo
import deviceinfo.DeviceInfoSource as InfoProvider
import app.info.UserAgentSupplier
import app.urls.ExternalUrlTracker
import app.useragent.UserAgentBuilder

class AdModule {
    fun provideAdRepository(adServer: AdServer): UserCreator = adServer.userCreator()

    /**
     * Debug is turned off here. Only serverConfig() of the communication config reaches the
     * server, while infoConfig() goes to DeviceInfo instead.
     */
    fun createAdServer(
        application: Application,
        infoProvider: InfoProvider,
        communicationConfig: CommunicationConfig,
        userAgentProvider: UserAgentSupplier
    ): AdServer = AdServer
        .Builder(application, infoProvider, userAgentProvider)
        .withDebug(false)
        .withCommunicationConfig(communicationConfig.serverConfig())
        .build()

    fun provideAdTracker(adServer: AdServer): AdRepository = adServer.adRepository()

    fun provideInfoProvider(context: Application, communicationConfig: CommunicationConfig): InfoProvider =
        DeviceInfo(context, communicationConfig.infoConfig())

    fun provideAdStatistics(adServer: AdServer): ExternalUrlTracker = adServer.urlTracker()

    fun provideUserAgentProvider(): UserAgentSupplier = UserAgentProvider()

    /**
     * Exposes the ad server through its interface.
     */
    fun provideAdServerInterface(adServer: AdServer): AdServerInterface = adServer

    private class UserAgentProvider : UserAgentSupplier {
        /**
         * Computed once, when the instance is constructed, so the OS release in the string stays
         * fixed for the life of this supplier.
         */
        override val userAgent: String =
            UserAgentBuilder().build("ExampleApp", "3.67.0", Build.VERSION.RELEASE)
    }

    companion object {}
}
