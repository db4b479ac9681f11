package events

import analytics3.ProductQuery

/**
 * Tracked once per process, when the main screen starts the session's work.
 */
class AppStartEvent : ProductQuery {
    override val name = "app_start"
}
