/*
 * Logs FirebaseAnalyticsEvent instances to Firebase Analytics, building one Bundle per event from
 * its parameters through BundleConverter.
 */
package analytics2

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val converter: BundleConverter,
) : EventTracker<FirebaseAnalyticsEvent> {

    override fun track(event: FirebaseAnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, converter.toBundle(event.parameters))
    }
}
