package startup

import io.reactivex.Scheduler

/**
 * Where ExternalAnalyticsEventsStorage starts the outside analytics SDKs.
 */
class EventsStorageSettings(val scheduler: Scheduler)
