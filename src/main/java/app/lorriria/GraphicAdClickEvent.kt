/*
 * Analytics event for a graphic ad tap that appends uuid, from_carousel and is_full to whatever
 * parameters SectionEvent already supplies.
 */
package app.lorriria

import eventparams.BooleanEventParam
import eventparams.EventParam
import eventparams.EventParameter

data class GraphicAdClickEvent(
    private val sectionUuid: String,
    private val fromCarousel: Boolean,
    private val fullWidth: Boolean
) : SectionEvent() {

    override val name: String = "graphic_ad_section_click"

    /**
     * super.parameters comes first, so the base parameters precede these three in the resulting
     * list.
     */
    override val parameters: List<EventParam<*>> = super.parameters +
        EventParameter(KEY_UUID, sectionUuid) +
        BooleanEventParam(KEY_FROM_CAROUSEL, fromCarousel) +
        BooleanEventParam(KEY_IS_FULL, fullWidth)

    companion object {
        private const val KEY_UUID = "uuid"
        private const val KEY_FROM_CAROUSEL = "from_carousel"
        private const val KEY_IS_FULL = "is_full"
    }
}
