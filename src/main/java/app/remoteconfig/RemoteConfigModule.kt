/*
 * Factory methods that build the remote config objects: the Firebase instance, the default values,
 * and a repository wired from these together with its parsers, trace creator, status manager and
 * image preloader. The default-values and repository methods construct a new object on every call.
 * To share a single repository or status manager, the caller keeps the returned instance. Only the
 * Firebase instance is shared by library design.
 */
package app.remoteconfig

import app.badge.BadgeNewDisplayTimeParser
import fetchtrace.FetchTraceCreator
import splashscreenad.SplashScreenAdImagePreloader
import splashscreenad.SplashScreenAdParser
import utils.ResourceStringProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import onboarding2.OnboardingFeatureJsonParser

class RemoteConfigModule {
    /**
     * Returns Firebase's shared instance, so every repository built here reads the same config
     * store and the same activated values.
     */
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    fun provideRemoteConfigDefaultValuesProvider(resourceIdToStringMapper: ResourceStringProvider): RemoteConfigDefaultValues {
        return RemoteConfigDefaultValues(resourceIdToStringMapper)
    }

    fun provideRemoteConfigRepository(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        remoteConfigDefaultValuesProvider: RemoteConfigDefaultValues,
        remoteConfigFetchTraceCreator: FetchTraceCreator,
        fetchRemoteConfigStatusManager: FetchRemoteConfigStatusManager,
        remoteConfigNewBadgeDisplayTimeParser: BadgeNewDisplayTimeParser,
        remoteConfigProductSectionsOrderParser: ProductSectionsOrderParser,
        remoteConfigOnboardingScreenModelParser: OnboardingFeatureJsonParser,
        remoteConfigSplashScreenAdParser: SplashScreenAdParser,
        splashScreenAdImagePreloader: SplashScreenAdImagePreloader,
    ): RemoteConfigRepository {
        // Named arguments map this method's differently named parameters onto the repository's
        // constructor names. A wrong pairing between two parameters of the same type would still
        // compile, so check names when editing.
        return RemoteConfigRepository(
            firebaseRemoteConfig = firebaseRemoteConfig,
            defaultValuesProvider = remoteConfigDefaultValuesProvider,
            fetchTraceCreator = remoteConfigFetchTraceCreator,
            newBadgeDisplayTimeParser = remoteConfigNewBadgeDisplayTimeParser,
            fetchRemoteConfigStatusManager = fetchRemoteConfigStatusManager,
            productSectionsOrderParser = remoteConfigProductSectionsOrderParser,
            onboardingScreenModelParser = remoteConfigOnboardingScreenModelParser,
            splashScreenAdParser = remoteConfigSplashScreenAdParser,
            splashScreenAdImagePreloader = splashScreenAdImagePreloader,
        )
    }


}
