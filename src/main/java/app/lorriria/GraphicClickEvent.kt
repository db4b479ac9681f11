/*
 * Analytics event for a graphic section tap, sending the uuid and section name as text and the
 * full-width flag as a boolean parameter.
 */
package app.lorriria

import analytics3.ProductQuery
import eventparams.BooleanEventParam
import eventparams.EventParam
import eventparams.EventParameter

data class GraphicClickEvent(
    private val sectionUuid: String,
    private val sectionName: String,
    private val fullWidth: Boolean
) : ProductQuery {

    override val name: String = "graphic_section_click"

    override val parameters: List<EventParam<*>> = listOf(
        EventParameter("uuid", sectionUuid),
        EventParameter("section_name", sectionName),
        BooleanEventParam("is_full", fullWidth)
    )
}
