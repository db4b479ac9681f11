/*
 * Gathers consent flags, identifiers, font scale, permission states, scanner type and onboarding
 * text into one map for a CleverTap profile push. Each value is read from its provider on every
 * call, so nothing is cached between builds. GdprOptOutTracker pushes this map right after setting
 * the opt-out flag from the same GDPR approval.
 */
package analytics

import adserver.AdServerUserIdProvider
import advertising.AdvertisingIdStore
import app.camera.CameraPermissionChecker
import app.gdpr.GdprApprovalProvider
import app.notification.NotificationAvailabilityChecker
import app.onboarding.OnboardingTextProvider
import scanner.DynamicScannerTypeProvider

class UserProfileParamsProvider(
    private val gdprDecisionProvider: GdprApprovalProvider,
    private val adServerUserIdProvider: AdServerUserIdProvider,
    private val advertisingIdPreferences: AdvertisingIdStore,
    private val userSystemFontScaleProvider: FontScaleProvider,
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
    private val cameraAvailabilityChecker: CameraPermissionChecker,
    private val dynamicScannerTypeProvider: DynamicScannerTypeProvider,
    private val onboardingVariantNameProvider: OnboardingTextProvider
) {
    fun buildParams(): Map<String, Any> {
        // The result is typed Map<String, Any>, so every provider must return a non-null value.
        // The four messaging keys each query the GDPR approval separately. The font scale is in
        // tenths, so a scale of 1.3 is sent as 13.
        return mapOf(
            "MSG-email" to gdprDecisionProvider.isGdprApproved(),
            "MSG-push" to gdprDecisionProvider.isGdprApproved(),
            "MSG-sms" to gdprDecisionProvider.isGdprApproved(),
            "MSG-push-all" to gdprDecisionProvider.isGdprApproved(),
            "ad_id" to advertisingIdPreferences.getAdvertisingId(),
            "adserver_user_id" to adServerUserIdProvider.getAdServerUserId(),
            "user_font_scale" to userSystemFontScaleProvider.getScaledFontScale(),
            "notifications_enabled" to notificationAvailabilityChecker.isNotificationsEnabled(),
            "camera_enabled" to cameraAvailabilityChecker.hasCameraPermission(),
            "dynamic_scanner_type" to dynamicScannerTypeProvider.getScannerType().getTrackingName(),
            "onboarding_type" to onboardingVariantNameProvider.getOnboardingText()
        )
    }
}
