/*
 * Describes a tile being shown as an analytics event; it matches TileClickEvent field for field
 * and differs only in the event name.
 */
package app.lorriria

import eventparams.BooleanEventParam
import eventparams.EventParam
import eventparams.EventParameter
import analytics3.ProductQuery

data class TileViewEvent(
    private val imageInternalName: String,
    private val sectionName: String,
    private val isBadgeVisible: Boolean,
    private val isPremium: Boolean,
) : ProductQuery {

    override val name: String = "tile_section_view"

    /**
     * Like the click event, this replaces rather than extends the inherited parameters, with
     * section_name first and the two flags last.
     */
    override val parameters: List<EventParam<*>> = listOf(
        EventParameter("section_name", sectionName),
        EventParameter("image_internal_name", imageInternalName),
        BooleanEventParam("is_badge_visible", isBadgeVisible),
        BooleanEventParam("is_premium", isPremium)
    )

    companion object
}
