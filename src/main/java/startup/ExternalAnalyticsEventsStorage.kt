package startup

import android.content.Context
import io.reactivex.Completable
import io.reactivex.functions.Consumer

/**
 * Starts the outside analytics SDKs that the events go to (CleverTap, remote config, session
 * recording) off the application's start, on the scheduler of its settings.
 */
class ExternalAnalyticsEventsStorage(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val errorHandler: Consumer<Throwable>,
    private val settings: EventsStorageSettings,
) {

    /**
     * Returns at once; start runs later on the settings' scheduler. A throw in start goes to the
     * error handler.
     */
    fun init(start: () -> Unit) {
        Completable.fromAction(start)
            .subscribeOn(settings.scheduler)
            .subscribe({}, errorHandler)
    }
}
