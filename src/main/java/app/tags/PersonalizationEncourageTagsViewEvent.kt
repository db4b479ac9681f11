/*
 * Event type carrying only a fixed name, with no other properties.
 */
package app.tags

import analytics3.ProductQuery

internal class PersonalizationEncourageTagsViewEvent : ProductQuery {
    override val name: String = "personalization_encourage_on_tags_bs_view"
}
