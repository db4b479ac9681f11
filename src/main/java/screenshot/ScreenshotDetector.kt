package screenshot

import analytics2.CompositeEventTracker
import android.os.Handler
import contentobserver.ScreenshotContentObserver

/**
 * Observes screenshots between start and stop, and tracks each one with the screen it was taken on.
 */
class ScreenshotDetector(
    private val handler: Handler,
    private val observer: ScreenshotContentObserver,
    private val tracker: CompositeEventTracker,
    private val screenName: String,
) {

    fun start() = observer.register()

    fun stop() = observer.unregister()

    fun onScreenshotTaken() {
        handler.post { tracker.track(ScreenshotEvent(screenName)) }
    }
}
