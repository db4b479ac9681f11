/*
 * Holds the profile header menu's state and click events. The icon flag starts false and changes
 * only when refreshShowMyProfileIcon is called. Each click handler first posts an event for the
 * view to act on, then records an analytics event.
 */
package app.home

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import app.profile.MyProfileButtonClickEvent
import app.profile.PersonalizationVisibilityChecker
import app.profile.ResourceTextProvider
import infoevents.InfoButtonClickEvent

internal class ProfileMenuViewModel(
    private val myProfileDeeplinkCreator: ResourceTextProvider,
    private val showMyProfileIconResolver: PersonalizationVisibilityChecker,
    private val appTracker: CompositeEventTracker
) : ViewModel() {
    private val showMyProfileIconState = MutableLiveData(false)
    /**
     * Exposed only as read-only LiveData, so only this ViewModel can change the flag. Setting
     * value must happen on the main thread.
     */
    val showMyProfileIcon = showMyProfileIconState as LiveData<Boolean>

    private val showInfoEvents = SingleLiveEvent<HeaderPanelBinding>()
    val showInfo = showInfoEvents as LiveData<HeaderPanelBinding>

    private val deeplinkEvents = SingleLiveEvent<MyProfileDeeplink>()
    val deeplink = deeplinkEvents as LiveData<MyProfileDeeplink>

    fun refreshShowMyProfileIcon() {
        showMyProfileIconState.value = showMyProfileIconResolver.shouldShowPersonalization()
    }

    fun onMyProfileClicked() {
        // The deeplink text is read at click time, so each click uses the provider's current text.
        deeplinkEvents.value = MyProfileDeeplink(myProfileDeeplinkCreator.getDisplayText())
        appTracker.track(MyProfileButtonClickEvent())
    }

    fun onInfoClicked() {
        // HeaderPanelBinding is posted as the value itself. The observer gets no payload beyond
        // the signal.
        showInfoEvents.value = HeaderPanelBinding
        appTracker.track(InfoButtonClickEvent())
    }
}
