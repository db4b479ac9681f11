/*
 * Runs an onboarding flow over a screen list fetched once at construction. It keeps the position
 * in currentIndex and publishes each screen through screenState. Construction marks onboarding
 * started, shows the first screen and tracks a start event. Next and skip clicks move forward, but
 * a next click on a notification screen first asks the view to show the permission prompt, and the
 * allow or deny callback then moves forward. Moving past the last screen marks onboarding
 * completed and sends a one-shot finish event.
 */
package app.onboarding

import analytics2.CompositeEventTracker
import analytics5.EventSource
import analytics5.NotificationPermissionConfirmedEvent
import analytics5.NotificationPermissionDeniedEvent
import analytics5.NotificationPermissionPopupShowEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import app.notification.CleverTapNotificationAvailableUpdater
import onboarding.FinishEvent
import onboarding.Onboarding
import onboarding.OnboardingFinishedEvent
import onboarding.OnboardingNavigationEvent
import onboarding.OnboardingNextButtonClickedEvent
import onboarding.OnboardingNotNowButtonClickedEvent
import onboarding.OnboardingStartedEvent
import onboarding.ScreenType

class OnboardingViewModel(
        onboardingScreensProvider: OnboardingScreensProvider,
        private val onboardingPreferences: OnboardingPreferences,
        private val appTracker: CompositeEventTracker,
        private val clevertapNotificationAvailableUpdater: CleverTapNotificationAvailableUpdater
) : ViewModel() {

    private val screens = onboardingScreensProvider.getScreens()
    private var currentIndex = 0

    private val screenStateRelay = MutableLiveData<OnboardingNavigationEvent>()
    val screenState: LiveData<OnboardingNavigationEvent> = screenStateRelay
    private val finishRelay = SingleLiveEvent<FinishEvent>()
    val finishEvents: LiveData<FinishEvent> = finishRelay
    private val notificationPermissionRelay = SingleLiveEvent<Onboarding>()
    val notificationPermissionEvents: LiveData<Onboarding> = notificationPermissionRelay

    init {
        onboardingPreferences.setOnboardingStarted(true)
        // Indexes screens[0], so the provider must return at least one screen or construction
        // throws.
        screenStateRelay.value = OnboardingNavigationEvent(currentIndex, screens.size, screens[currentIndex])
        appTracker.track(OnboardingStartedEvent())
    }

    private val isLastScreen: Boolean
        get() = currentIndex == screens.size - 1

    /**
     * Reads the published screen rather than screens[currentIndex]; both agree because every index
     * change republishes, and init sets the value, so requireNotNull holds.
     */
    private val isNotificationScreen: Boolean
        get() = requireNotNull(screenStateRelay.value).onboardingScreen is OnboardingScreen.NotificationScreenWithNotNowButton
            || requireNotNull(screenStateRelay.value).onboardingScreen is OnboardingScreen.NotificationScreenWithSkipButton

    fun showNextScreen() {
        // With 3 screens the last index is 2: at index 2 this finishes instead of moving forward,
        // and currentIndex stays 2.
        if (isLastScreen) {
            onboardingPreferences.setOnboardingCompleted(true)
            finishRelay.value = FinishEvent
            appTracker.track(OnboardingFinishedEvent())
        } else {
            currentIndex++
            screenStateRelay.value = OnboardingNavigationEvent(currentIndex, screens.size, screens[currentIndex])
        }
    }

    fun onNotificationButtonClicked() {
        // Reports a 1-based position, so index 0 of 3 screens is tracked as screen 1 of 3.
        appTracker.track(OnboardingNextButtonClickedEvent(currentIndex + 1, screens.size, if (isNotificationScreen) ScreenType.Notification else ScreenType.Normal))
        if (isNotificationScreen) {
            notificationPermissionRelay.value = Onboarding
            appTracker.track(NotificationPermissionPopupShowEvent(EventSource.Onboarding))
        } else {
            showNextScreen()
        }
    }

    fun onSkipClicked() {
        appTracker.track(OnboardingNotNowButtonClickedEvent(currentIndex + 1, screens.size))
        showNextScreen()
    }

    /**
     * Moves forward first, so on the last screen this also completes onboarding before the
     * notification update and the confirmation event.
     */
    fun onAllowNotifications() {
        showNextScreen()
        clevertapNotificationAvailableUpdater.pushNotificationsEnabled()
        appTracker.track(NotificationPermissionConfirmedEvent(EventSource.Onboarding))
    }

    fun onDenyNotifications() {
        showNextScreen()
        clevertapNotificationAvailableUpdater.pushNotificationsEnabled()
        appTracker.track(NotificationPermissionDeniedEvent(EventSource.Onboarding))
    }
}
