/*
 * Event for the analytics package carrying only the fixed name location_two_dialog_show.
 */
package locationevents

import analytics3.ProductQuery

class LocationTwoDialogShowEvent : ProductQuery {
    override val name: String = "location_two_dialog_show"
}
