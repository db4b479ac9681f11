// Part of the stand-in for the ad service's client library: joins its parts (the HTTP clients of
// HttpClientProvider, the AdService of RetrofitFactory, the ad user kept in its own preferences,
// the tracking pixels of ExternalUrlTracker) for the server address that it is built with.
package app.adserver

import android.app.Application
import android.content.Context
import app.adserver.api.HttpClientProvider
import app.adserver.api.RetrofitFactory
import app.adserver.api.UserCreator
import app.adserver.api.ZZAdRepository
import app.adserver.device.DeviceAndUserInfoProvider
import app.adserver.device.UserAgentProvider
import app.info.UserAgentSupplier
import app.urls.ExternalUrlCaller
import app.urls.ExternalUrlTracker
import common.MacroHandler
import deviceinfo.DeviceInfoSource
import pl.brilevio.adserver.adservercommunication.communication.service.AdService
import user.registration.UserIdStorage
import utils.SchedulerProviderImpl

class AdServer private constructor(
    application: Application,
    infoProvider: DeviceInfoSource,
    userAgentSupplier: UserAgentSupplier,
    debug: Boolean,
    serverUrl: String,
) : AdServerInterface {

    private val userIdStorage = object : UserIdStorage {
        private val preferences = application.getSharedPreferences("adserver", Context.MODE_PRIVATE)

        override fun saveUserId(userId: String) = preferences.edit().putString(USER_ID, userId).apply()

        override fun getUserId() = preferences.getString(USER_ID, null)
    }

    private val clientProvider = HttpClientProvider(
        object : UserAgentProvider {
            override fun getUserAgent() = userAgentSupplier.userAgent
        },
        DeviceAndUserInfoProvider(infoProvider, userIdStorage),
        serverUrl,
        userIdStorage,
        debug,
    )

    private val adService = RetrofitFactory(clientProvider).createRetrofit(serverUrl).create(AdService::class.java)

    private val urlTracker = ExternalUrlTracker(
        ExternalUrlCaller(clientProvider.getLoggingClient(), MacroHandler(userIdStorage)),
        SchedulerProviderImpl(),
    )

    override fun userCreator() = UserCreator(adService)

    override fun adRepository() = ZZAdRepository(adService)

    override fun urlTracker() = urlTracker

    class Builder(
        private val application: Application,
        private val infoProvider: DeviceInfoSource,
        private val userAgentSupplier: UserAgentSupplier,
    ) {
        private var debug = false
        private var serverUrl: String? = null

        fun withDebug(debug: Boolean) = apply { this.debug = debug }

        /** The address of the ad server, ending with a slash. */
        fun withCommunicationConfig(serverUrl: String) = apply { this.serverUrl = serverUrl }

        fun build() = AdServer(application, infoProvider, userAgentSupplier, debug,
            checkNotNull(serverUrl) { "No ad server address" })
    }

    private companion object {
        const val USER_ID = "userId"
    }
}
