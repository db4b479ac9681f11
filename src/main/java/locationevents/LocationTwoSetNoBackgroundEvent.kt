/*
 * Event for the analytics package carrying only the fixed name location_two_set_no_background.
 */
package locationevents

import analytics3.ProductQuery

class LocationTwoSetNoBackgroundEvent : ProductQuery {
    override val name: String = "location_two_set_no_background"
}
