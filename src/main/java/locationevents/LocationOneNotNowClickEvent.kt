/*
 * Event for the analytics package carrying only the fixed name location_one_not_now_click.
 */
package locationevents

import analytics3.ProductQuery

class LocationOneNotNowClickEvent : ProductQuery {
    override val name: String = "location_one_not_now_click"
}
