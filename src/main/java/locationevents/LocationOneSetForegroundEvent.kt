/*
 * Event for the analytics package carrying only the fixed name location_one_set_foreground.
 */
package locationevents

import analytics3.ProductQuery

class LocationOneSetForegroundEvent : ProductQuery {
    override val name: String = "location_one_set_foreground"
}
