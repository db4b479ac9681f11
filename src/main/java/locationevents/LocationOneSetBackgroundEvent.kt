/*
 * Event for the analytics package carrying only the fixed name location_one_set_background.
 */
package locationevents

import analytics3.ProductQuery

class LocationOneSetBackgroundEvent : ProductQuery {
    override val name: String = "location_one_set_background"
}
