package screenshot

import analytics2.CompositeEventTracker
import android.os.Handler
import contentobserver.ScreenshotContentObserver
import events.ScreenshotTakenEvent

/**
 * Observes screenshots while its screen is started and tracks each one under the screen's name.
 */
class ScreenshotDetector(
    private val handler: Handler,
    private val contentObserver: ScreenshotContentObserver,
    private val appTracker: CompositeEventTracker,
    private val screenName: String,
) {
    fun start() = contentObserver.register(handler)

    fun stop() = contentObserver.unregister()

    fun onScreenshotTaken() {
        appTracker.track(ScreenshotTakenEvent(screenName))
    }
}
