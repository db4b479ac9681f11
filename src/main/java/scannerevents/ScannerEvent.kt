package scannerevents

import analytics2.FirebaseAnalyticsEvent
import eventparams.EventParam
import eventparams.EventParameter

/**
 * A scanner event, tracked with the scanner mode it happened in.
 */
abstract class ScannerEvent(private val mode: Mode) : FirebaseAnalyticsEvent {

    enum class Mode { STATIC, DYNAMIC }

    override val parameters: List<EventParam<*>>
        get() = super.parameters + EventParameter("mode", mode.name.lowercase())
}
