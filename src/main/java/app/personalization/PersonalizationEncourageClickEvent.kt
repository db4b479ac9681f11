/*
 * Analytics query whose name marks a click on the personalization encourage section.
 */
package app.personalization

import analytics3.ProductQuery

class PersonalizationEncourageClickEvent : ProductQuery {
    override val name: String
        get() = eventName

    companion object {
        private const val eventName = "personalization_encourage_section_click"
    }
}
