/*
 * Turns messages from web content into one-shot LiveData events for the screen. JSON strings for
 * notch parameters and back navigation are deserialized, and an input that deserializes to null
 * produces no event. Clicked URLs become either a dynamic-content event or a plain web event, as
 * the deeplink resolver decides.
 */
package app.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import app.webview.deserializers.BackToPreviousViewDeserializer
import app.webview.deserializers.NotchParamsDeserializer
import org.fenvanix.screens.universal.javascript.deserializers.NotchParamsData
import webview2.NavigationFlag
import webview.RefreshEvent

class WebViewModel(
    private val setNotchParamsJsonDeserializer: NotchParamsDeserializer,
    private val dynamicContentDeeplinkResolver: DynamicContentDeeplinkResolver,
    private val backToPreviousViewJsonDeserializer: BackToPreviousViewDeserializer,
    private val webviewRefreshManager: NavigationFlag
) : ViewModel() {

    private val mutableNotchParams = SingleLiveEvent<NotchParamsData>()
    /**
     * Exposed with its mutable type, while the other streams are narrowed to LiveData.
     */
    val notchParams: SingleLiveEvent<NotchParamsData> = mutableNotchParams

    private val mutableDynamicContentEvents = SingleLiveEvent<DynamicContentEvent>()
    val dynamicContentEvents: LiveData<DynamicContentEvent> = mutableDynamicContentEvents

    private val mutableWebEvents = SingleLiveEvent<WebEvent>()
    val webEvents: LiveData<WebEvent> = mutableWebEvents

    private val mutableRefreshEvents = SingleLiveEvent<RefreshEvent>()
    val refreshEvents: LiveData<RefreshEvent> = mutableRefreshEvents

    fun handleBackToPreviousView(backToPreviousViewData: String) {
        backToPreviousViewJsonDeserializer.deserialize(backToPreviousViewData)?.let {
            // The refresh flag is set before the refresh event is posted, so observers that read
            // it see the new value.
            webviewRefreshManager.enabled = it.refresh
            mutableRefreshEvents.postValue(RefreshEvent)
        }
    }

    fun onUrlClicked(url: String) {
        if (dynamicContentDeeplinkResolver.isDynamicContentDeeplink(url))
            // Setting value must happen on the main thread, whereas the deserializing handlers use
            // postValue and can be called from any thread.
            mutableDynamicContentEvents.value = DynamicContentEvent(url)
        else mutableWebEvents.value = WebEvent(url)
    }

    fun onNotchParamsReceived(notchParams: String) {
        setNotchParamsJsonDeserializer.deserialize(notchParams)?.let {
            mutableNotchParams.postValue(it)
        }
    }
}
