/*
 * Event for the analytics package carrying only the fixed name location_one_set_no_location.
 */
package locationevents

import analytics3.ProductQuery

class LocationOneSetNoLocationEvent : ProductQuery {
    override val name: String = "location_one_set_no_location"
}
