/*
 * Event for the analytics package carrying only the fixed name location_one_dialog_show.
 */
package locationevents

import analytics3.ProductQuery

class LocationOneDialogShowEvent : ProductQuery {
    override val name: String = "location_one_dialog_show"
}
