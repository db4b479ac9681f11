/*
 * Supplies the Firebase messaging and analytics instances, a non-null default CleverTap instance,
 * and a composite tracker that sends events to one of three trackers based on the event class.
 */
package app.di2

import android.app.Application
import analytics2.CleverTapEventTracker
import analytics2.CompositeEventTracker
import analytics2.FirebaseAnalyticsEvent
import analytics2.FirebaseEventTracker
import analytics2.ProxiEvent
import analytics2.ProxiEventTracker
import analytics2.SimpleEvent
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

class ThirdPartyModule {

        /**
         * getInstance returns the shared default messaging instance, so every caller gets the same
         * object.
         */
        fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

        /**
         * Throws IllegalArgumentException when CleverTapAPI.getDefaultInstance returns null, so dependents never receive a
         * null instance.
         */
        fun provideCleverTapApi(context: Application) =
            CleverTapAPI.getDefaultInstance(context) ?: throw IllegalArgumentException("Required value was null.")

        fun provideFirebaseAnalytics(context: Application): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        /**
         * Each pair links an event class to its tracker. For example, a FirebaseAnalyticsEvent is
         * paired with firebaseTracker and a SimpleEvent with cleverTapTracker.
         */
        fun provideCompositeTracker(
            firebaseTracker: FirebaseEventTracker,
            proxiCloudTracker: ProxiEventTracker,
            cleverTapTracker: CleverTapEventTracker,
        ) =
            CompositeEventTracker(
                FirebaseAnalyticsEvent::class.java to firebaseTracker,
                ProxiEvent::class.java to proxiCloudTracker,
                SimpleEvent::class.java to cleverTapTracker,
            )


}
