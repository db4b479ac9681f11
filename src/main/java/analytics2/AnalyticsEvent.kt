/*
 * Event contract: a name, and parameters that default to empty.
 */
package analytics2

import eventparams.EventParam

interface AnalyticsEvent {
    val name: String
    val parameters: List<EventParam<*>>
        get() = emptyList()
}
