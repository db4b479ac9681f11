/*
 * Event for the analytics package carrying only the fixed name location_two_allow_click.
 */
package locationevents

import analytics3.ProductQuery

class LocationTwoAllowClickEvent : ProductQuery {
    override val name: String = "location_two_allow_click"
}
