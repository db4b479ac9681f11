/*
 * Defines one analytics view event for each kind of section, each with a fixed event name and
 * parameters appended in order to those inherited from ProductQuery. The variants are data
 * classes, so two events built from equal arguments compare equal, and the sealed hierarchy lets a
 * `when` over SectionEvent be checked for exhaustiveness. Most variants report uuid and
 * section_name, but Brand, GraphicAd, Graphic and PersonalizationEncourageSection differ, as noted
 * below.
 */
package app.lorriria

import eventparams.BooleanEventParam
import eventparams.EventParam
import eventparams.EventParameter
import analytics3.ProductQuery

sealed class SectionEvent : ProductQuery {

    data class Products(
            private val sectionUuid: String,
            private val sectionName: String
    ) : SectionEvent() {

        override val name: String = "products_section_view"

        /**
         * Each + builds a new list, so the result is the inherited parameters, then uuid, then
         * section_name. Pages, Tiles and TitleWithSubtitle repeat this pattern with only a
         * different event name.
         */
        override val parameters: List<EventParam<*>> =
                super.parameters + EventParameter("uuid", sectionUuid) +
                        EventParameter("section_name", sectionName)
    }

    data class Pages(
            private val sectionUuid: String,
            private val sectionName: String
    ) : SectionEvent() {

        override val name: String = "list_section_view"

        override val parameters: List<EventParam<*>> =
                super.parameters + EventParameter("uuid", sectionUuid) +
                        EventParameter("section_name", sectionName)
    }

    data class Tiles(
            private val sectionUuid: String,
            private val sectionName: String
    ) : SectionEvent() {

        override val name: String = "tiles_section_view"

        override val parameters: List<EventParam<*>> =
                super.parameters + EventParameter("uuid", sectionUuid) +
                        EventParameter("section_name", sectionName)
    }

    data class Brand(
            private val sectionName: String,
            private val imageInternalName: String
    ) : SectionEvent() {

        override val name: String = "carousel_section_view"

        /**
         * Reports no uuid, only the section name followed by the image internal name.
         */
        override val parameters: List<EventParam<*>> =
            super.parameters + EventParameter("section_name", sectionName) +
            EventParameter("image_internal_name", imageInternalName)
    }

    data class GraphicAd(
            private val sectionUuid: String,
            private val fromCarousel: Boolean,
            private val isFull: Boolean,
    ) : SectionEvent() {

        override val name: String = "graphic_ad_section_view"

        /**
         * Has no section_name, and its two flags go through BooleanEventParam rather than
         * EventParameter, with from_carousel before is_full.
         */
        override val parameters: List<EventParam<*>> =
                super.parameters + EventParameter("uuid", sectionUuid) +
                    BooleanEventParam("from_carousel", fromCarousel) +
                    BooleanEventParam("is_full", isFull)
    }

    data class Graphic(
            private val sectionUuid: String,
            private val sectionName: String,
            private val isFull: Boolean,
    ) : SectionEvent() {

        override val name: String = "graphic_section_view"

        /**
         * Same order as Products, with an is_full flag added as the last parameter.
         */
        override val parameters: List<EventParam<*>> =
                super.parameters + EventParameter("uuid", sectionUuid) +
                    EventParameter("section_name", sectionName) +
                    BooleanEventParam("is_full", isFull)
    }

    data class TitleWithSubtitle(
            private val sectionUuid: String,
            private val sectionName: String
    ) : SectionEvent() {

        override val name: String = "title_with_subtitle_section_view"

        override val parameters: List<EventParam<*>> =
            super.parameters + EventParameter("uuid", sectionUuid) +
                    EventParameter("section_name", sectionName)
    }

    /**
     * A singleton with no fields, so two uses are always the same instance; it only sets the event
     * name and keeps the inherited parameters unchanged.
     */
    object PersonalizationEncourageSection : SectionEvent() {

        override val name: String = "personalization_encourage_section_view"
    }
}
