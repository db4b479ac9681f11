/*
 * Sets up JSON handling and API access around one configured Moshi, which also hands out typed
 * adapters for web-view message payloads and API error bodies. The three API services are each
 * created from their own creator with config.baseUrl(), so they share the base URL that ApiConfig
 * reports. Preference-backed implementations supply the user id, ad user id and JWT tokens. The
 * HTTP client creator takes the ClientCacheCreator, so the cache creator must be available first.
 */
package app.di2

import android.app.Application
import app.api.ApiConfig
import app.api.ApiServiceCreator
import app.api.ClientCacheCreator
import app.api.HttpClientCreator
import app.api.NoAuthApiServiceCreator
import app.api.UserAuthorizedApiServiceCreator
import app.api.adapters.ApiAdapterFactoryBuilder
import app.api.adapters.ApiExtraAdapterFactoryBuilder
import app.api.adapters.ApiJsonAdapterFactory
import onboarding2.OnboardingScreenApiModelFactory
import app.preferences.AdPreferences
import app.preferences.UserPreferences
import app.user.provider.AdUserIdProvider
import app.user.AdUserIdProviderImpl
import app.user.UserIdProvider
import app.user.UserIdProviderImpl
import app.user.UserJwtTokensProvider
import app.user.UserJwtTokensProviderImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.communication.NoAuthApiService
import org.fenvanix.api.communication.UserAuthorizedApiService
import org.fenvanix.api.model.ApiResponseError
import org.fenvanix.api.model.celltype.CellTypeAdapter
import org.fenvanix.api.model.color.ColorAdapter
import org.fenvanix.remoteconfig.onboarding.OnboardingScreenTypeAdapter
import org.fenvanix.screens.scanner.compare.javascript.deserializers.RemoveProductFromDynamicScannerData
import org.fenvanix.screens.universal.javascript.deserializers.AddItemToHistoryData
import org.fenvanix.screens.universal.javascript.deserializers.BackToPreviousViewData
import org.fenvanix.screens.universal.javascript.deserializers.NativeShareData
import org.fenvanix.screens.universal.javascript.deserializers.NotchParamsData
import org.fenvanix.screens.universal.javascript.deserializers.WebViewEventData

class ApiModule {

        fun provideAdPreferences(adUserPreferences: AdPreferences): AdUserIdProvider =
            AdUserIdProviderImpl(adUserPreferences)

        /**
         * Each adapter provider asks the injected Moshi for the class's adapter, so the custom
         * adapters and factories registered in provideMoshi also apply to the fields of these
         * payload types.
         */
        fun provideAddItemToHistoryAdapter(
            moshi: Moshi,
        ): com.squareup.moshi.JsonAdapter<AddItemToHistoryData> =
            moshi.adapter(AddItemToHistoryData::class.java)

        fun provideApiResponseErrorAdapter(
            moshi: Moshi,
        ): com.squareup.moshi.JsonAdapter<ApiResponseError> =
            moshi.adapter(ApiResponseError::class.java)

        fun provideBackToPreviousViewAdapter(
            moshi: Moshi,
        ): com.squareup.moshi.JsonAdapter<BackToPreviousViewData> =
            moshi.adapter(BackToPreviousViewData::class.java)

        fun provideNativeShareAdapter(
            moshi: Moshi,
        ): com.squareup.moshi.JsonAdapter<NativeShareData> =
            moshi.adapter(NativeShareData::class.java)

        fun provideRemoveProductAdapter(
            moshi: Moshi,
        ): com.squareup.moshi.JsonAdapter<RemoveProductFromDynamicScannerData> =
            moshi.adapter(RemoveProductFromDynamicScannerData::class.java)

        fun provideNotchParamsAdapter(
            moshi: Moshi,
        ): com.squareup.moshi.JsonAdapter<NotchParamsData> =
            moshi.adapter(NotchParamsData::class.java)

        /**
         * Both user providers wrap a UserPreferences: this one exposes the user id, and
         * provideUserSettings exposes the JWT tokens.
         */
        fun provideUserPreferencesRepository(userPreferences: UserPreferences): UserIdProvider =
            UserIdProviderImpl(userPreferences)

        fun provideUserSettings(userPreferences: UserPreferences): UserJwtTokensProvider =
            UserJwtTokensProviderImpl(userPreferences)

        fun provideWebViewEventAdapter(
            moshi: Moshi,
        ): com.squareup.moshi.JsonAdapter<WebViewEventData> =
            moshi.adapter(WebViewEventData::class.java)

        /**
         * The creator decides how the service is built; this provider only binds it to
         * config.baseUrl().
         */
        fun provideApiService(
            apiServiceCreator: ApiServiceCreator,
            config: ApiConfig,
            application: Application
        ): ApiService =
            apiServiceCreator.create(config.baseUrl())

        fun provideClientCache(
            application: Application,
        ): ClientCacheCreator = ClientCacheCreator(application)

        fun provideApiConfig(): ApiConfig = ApiConfig(true)

        /**
         * Moshi checks added adapters and factories in the order they were added, before its
         * built-in ones, so the Date adapter and earlier factories take precedence over later ones
         * for any type they both claim. nullSafe lets a JSON null decode to a null Date without
         * reaching the RFC 3339 parser.
         */
        fun provideMoshi(): Moshi =
            Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(ApiJsonAdapterFactory())
                .add(ColorAdapter())
                .add(ApiAdapterFactoryBuilder().create())
                .add(ApiExtraAdapterFactoryBuilder().create())
                .add(CellTypeAdapter())
                .add(OnboardingScreenTypeAdapter())
                .add(OnboardingScreenApiModelFactory)
                .build()

        /**
         * Uses the same base URL as the other services; only the creator differs, and with it the
         * resulting service interface.
         */
        fun provideNoAuthApiService(
            serviceCreator: NoAuthApiServiceCreator,
            config: ApiConfig,
        ): NoAuthApiService =
            serviceCreator.create(config.baseUrl())

        /**
         * Each call builds a new HttpClientCreator from the application, the fixed false flag and
         * the injected cache creator.
         */
        fun provideHttpClient(
            application: Application,
            clientCacheCreator: ClientCacheCreator,
        ): HttpClientCreator =
            HttpClientCreator(application, false, clientCacheCreator)

        /**
         * Bound to config.baseUrl() like the other two services, but created by the creator for
         * the user-authorized interface.
         */
        fun provideUserAuthorizedApiService(
            serviceCreator: UserAuthorizedApiServiceCreator,
            config: ApiConfig,
        ): UserAuthorizedApiService =
            serviceCreator.create(config.baseUrl())

}
