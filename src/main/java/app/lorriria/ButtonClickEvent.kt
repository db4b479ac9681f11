/*
 * Analytics event for a products-section button tap, sending the section uuid and name under the
 * keys uuid and name.
 */
package app.lorriria

import analytics3.ProductQuery
import eventparams.EventParameter

data class ButtonClickEvent(private val sectionUuid: String, private val sectionName: String) : ProductQuery {

    override val name: String = "products_section_button_click"

    override val parameters: List<EventParameter> = listOf(
        EventParameter("uuid", sectionUuid),
        EventParameter("name", sectionName)
    )
}
