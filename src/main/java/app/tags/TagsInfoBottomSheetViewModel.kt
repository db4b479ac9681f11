/*
 * Holds the bottom sheet's start data as LiveData and turns user actions into one-shot events for
 * the screen: a deeplink to open, or a personalization click that carries a title built by
 * StringResourcesBuilder. Analytics go through CompositeEventTracker, with a view event logged at
 * construction and a click event logged with each personalization click. The start data comes from
 * the assisted Factory when the sheet is opened, while the other two dependencies are injected.
 */
package app.tags

import analytics2.CompositeEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.lifecycle.events.SingleLiveEvent
import org.fenvanix.screens.product.tags.bottomsheet.TagsInfoBottomSheetInitData
import app.personalization.StringResourcesBuilder

class TagsInfoBottomSheetViewModel @AssistedInject constructor(
    @Assisted initData: TagsInfoBottomSheetInitData,
    private val personalizationDeeplinkCreator: @JvmSuppressWildcards StringResourcesBuilder,
    private val mainAppTracker: @JvmSuppressWildcards CompositeEventTracker,
) : ViewModel() {

    private val _deeplink = SingleLiveEvent<DeeplinkEvent>()
    val deeplink: LiveData<DeeplinkEvent> = _deeplink

    private val _initData = MutableLiveData(initData)
    val initData: LiveData<TagsInfoBottomSheetInitData> = _initData

    private val _personalizationClick = SingleLiveEvent<PersonalizationClick>()
    val personalizationClick: LiveData<PersonalizationClick> = _personalizationClick

    /**
     * Runs once per ViewModel instance, so a configuration change that keeps the ViewModel does
     * not log the view event again.
     */
    init {
        trackOnInit(initData.showPersonalizationEncouragement)
    }

    fun onPersonalizationButtonClicked() {
        // The title is built anew on each click, and the event is emitted before the click is
        // tracked.
        _personalizationClick.setValue(PersonalizationClick(personalizationDeeplinkCreator.buildTitle()))
        mainAppTracker.track(PersonalizationEncourageTagsClickEvent())
    }

    fun openDeeplink(deeplink: String) {
        _deeplink.setValue(DeeplinkEvent(deeplink))
    }

    /**
     * This is public, so each extra call with true logs one more view event on top of the one from
     * init.
     */
    fun trackOnInit(showPersonalizationEncouragement: Boolean) {
        if (showPersonalizationEncouragement) {
            mainAppTracker.track(PersonalizationEncourageTagsViewEvent())
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(initData: TagsInfoBottomSheetInitData): TagsInfoBottomSheetViewModel
    }
}
