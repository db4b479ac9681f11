/*
 * Analytics event for a list-section button tap, sending the section uuid and name. As a plain
 * class, two instances holding equal values are not equal.
 */
package app.lorriria

import analytics3.ProductQuery
import eventparams.EventParameter

class ListSectionButtonClickEvent(private val sectionUuid: String, private val sectionName: String) : ProductQuery {

    override val name: String = "list_section_button_click"

    override val parameters: List<EventParameter> = listOf(
        EventParameter("uuid", sectionUuid),
        EventParameter("name", sectionName)
    )
}
