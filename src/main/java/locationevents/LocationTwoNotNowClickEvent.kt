/*
 * Event for the analytics package carrying only the fixed name location_two_not_now_click.
 */
package locationevents

import analytics3.ProductQuery

class LocationTwoNotNowClickEvent : ProductQuery {
    override val name: String = "location_two_not_now_click"
}
