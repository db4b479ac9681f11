/*
 * Event for the analytics package carrying only the fixed name location_one_allow_click.
 */
package locationevents

import analytics3.ProductQuery

class LocationOneAllowClickEvent : ProductQuery {
    override val name: String = "location_one_allow_click"
}
