/*
 * Reads app settings from Firebase Remote Config as typed values, falling back to in-app defaults
 * when a JSON value fails to parse. fetchAndActivate registers the defaults, starts a trace and
 * requests a fetch. When the fetch task completes, the trace stops, the splash ad image is
 * preloaded on success, and the outcome is published through the status manager. The getters read
 * the currently active values on every access, so new values show up after activation without
 * recreating this object.
 */
package app.remoteconfig

import app.badge.BadgeNewDisplayTimeParser
import fetchtrace.FetchTrace
import fetchtrace.FetchTraceCreator
import splashscreenad.SplashScreenAdImagePreloader
import splashscreenad.SplashScreenAdParser
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import onboarding2.OnboardingFeatureJsonParser
import org.fenvanix.remoteconfig.newbadge.BadgeNewDisplayTime
import org.fenvanix.remoteconfig.onboarding.OnboardingFeatureApiModel
import org.fenvanix.remoteconfig.splashscreenad.SplashScreenAd
import org.fenvanix.screens.product.data.ProductSectionsOrder

class RemoteConfigRepository(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val defaultValuesProvider: RemoteConfigDefaultValues,
    private val fetchTraceCreator: FetchTraceCreator,
    private val newBadgeDisplayTimeParser: BadgeNewDisplayTimeParser,
    private val fetchRemoteConfigStatusManager: FetchRemoteConfigStatusManager,
    private val productSectionsOrderParser: ProductSectionsOrderParser,
    private val onboardingScreenModelParser: OnboardingFeatureJsonParser,
    private val splashScreenAdParser: SplashScreenAdParser,
    private val splashScreenAdImagePreloader: SplashScreenAdImagePreloader,
) : CarouselRemoteConfig {

    /**
     * Reads the active value, or the registered default when nothing has been fetched yet.
     */
    override val carouselRotationTime: Long
        get() = firebaseRemoteConfig.getLong("carousel_rotation_time")

    override val carouselContinueRotationTime: Long
        get() = firebaseRemoteConfig.getLong("carousel_continue_rotation_time")

    /**
     * Recomputed on every access: the JSON string is parsed again, or the default order is
     * returned.
     */
    override val productSectionsOrder: ProductSectionsOrder
        get() = fetchProductSectionsOrder()

    val newBadgeDisplayTime: BadgeNewDisplayTime
        get() = fetchNewBadgeDisplayTime()

    val dynamicScannerType: String
        get() = getString("dynamic_scanner_type")

    val onboardingFeature: OnboardingFeatureApiModel
        get() = fetchOnboardingFeature()

    /**
     * Has no in-app fallback. It is null whenever the parser returns null.
     */
    val splashScreenAd: SplashScreenAd?
        get() = fetchSplashScreenAd()

    fun isDynamicScannerFeatureEnabled(): Boolean {
        return firebaseRemoteConfig.getBoolean("show_dynamic_scanner_feature")
    }

    fun isPersonalizationFeatureEnabled(): Boolean {
        return firebaseRemoteConfig.getBoolean("show_personalization_feature")
    }

    private fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    fun fetchAndActivate() {
        // The Task returned here is neither awaited nor checked, so the defaults may still be
        // pending when the fetch starts.
        firebaseRemoteConfig.setDefaultsAsync(defaultValuesProvider.defaults)
        onPreFetch()

        val trace = fetchTraceCreator.create()
        // The trace spans from here until onFetchComplete, covering both the fetch and the
        // activation.
        trace.start()

        // The listener runs once, whether the task succeeds or fails, so the trace is always
        // stopped and a status is always set.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> onFetchComplete(trace, task) }
    }

    private fun onPreFetch() = Unit

    private fun onFetchComplete(trace: FetchTrace, task: Task<Boolean>) {
        trace.isSuccessful = task.isSuccessful
        trace.stop()

        val status = if (task.isSuccessful) {
            // Reads the ad from the newly activated values. A null ad skips preloading.
            splashScreenAd?.let { splashScreenAdImagePreloader.preload(it.imageUrl) }
            FetchRemoteConfigStatus.SUCCESS
        } else {
            FetchRemoteConfigStatus.FAILURE
        }
        // Published after the preload starts. On FAILURE, the getters keep returning previously
        // activated or default values.
        fetchRemoteConfigStatusManager.setStatus(status)
    }

    /**
     * Each getter with a fallback follows this pattern: parse the raw string, then use the default
     * object when the parser yields null.
     */
    private fun fetchOnboardingFeature(): OnboardingFeatureApiModel {
        return (onboardingScreenModelParser.parse(getString("onboarding_feature"))
            ?: defaultValuesProvider.onboardingFeature)
    }

    private fun fetchNewBadgeDisplayTime(): BadgeNewDisplayTime {
        return (newBadgeDisplayTimeParser.parse(getString("badge_new_display_time"))
            ?: defaultValuesProvider.newBadgeDisplayTime)
    }

    private fun fetchProductSectionsOrder(): ProductSectionsOrder {
        return productSectionsOrderParser.parse(getString("product_sections_order"))
            ?: defaultValuesProvider.productSectionsOrder
    }

    /**
     * Unlike the other parse methods, this one passes the parser's null straight through to the
     * caller.
     */
    private fun fetchSplashScreenAd(): SplashScreenAd? {
        return splashScreenAdParser.parse(getString("splash_screen_ad"))
    }
}
