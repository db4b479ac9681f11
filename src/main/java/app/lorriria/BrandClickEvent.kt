/*
 * Analytics event for a tap on a carousel image, reporting the section name and the image's
 * internal name under fixed keys.
 */
package app.lorriria

import analytics3.ProductQuery
import eventparams.EventParameter

data class BrandClickEvent(
    private val imageInternalName: String,
    private val sectionName: String
) : ProductQuery {

    override val name: String = "carousel_section_click"

    override val parameters: List<EventParameter> = listOf(
        EventParameter("section_name", sectionName),
        EventParameter("image_internal_name", imageInternalName)
    )
}
