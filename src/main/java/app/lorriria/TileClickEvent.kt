/*
 * Describes a click on a tile in a tiles section as an analytics event with a fixed name and four
 * parameters.
 */
package app.lorriria

import eventparams.BooleanEventParam
import eventparams.EventParam
import eventparams.EventParameter
import analytics3.ProductQuery

data class TileClickEvent(
    private val imageInternalName: String,
    private val sectionName: String,
    private val isBadgeVisible: Boolean,
    private val isPremium: Boolean,
) : ProductQuery {

    override val name: String = "tiles_section_click"

    /**
     * Built from scratch rather than on super.parameters, so nothing inherited from ProductQuery
     * is sent with this event.
     */
    override val parameters: List<EventParam<*>> = listOf(
        EventParameter("section_name", sectionName),
        EventParameter("image_internal_name", imageInternalName),
        BooleanEventParam("is_badge_visible", isBadgeVisible),
        BooleanEventParam("is_premium", isPremium)
    )
}
