/*
 * Analytics event for a list-section tap, reporting the section uuid, its deeplink and its name
 * under keys kept in a private companion.
 */
package app.lorriria

import analytics3.ProductQuery
import eventparams.EventParameter

data class ListSectionClickEvent(
    private val sectionUuid: String,
    private val deeplink: String,
    private val sectionName: String
) : ProductQuery {

    override val name: String = "list_section_click"

    /**
     * Built once at construction, so the list always reflects the values passed in.
     */
    override val parameters: List<EventParameter> = listOf(
        EventParameter(KEY_UUID, sectionUuid),
        EventParameter(KEY_DEEPLINK, deeplink),
        EventParameter(KEY_SECTION_NAME, sectionName)
    )

    private companion object {
        private const val KEY_UUID = "uuid"
        private const val KEY_DEEPLINK = "deeplink"
        private const val KEY_SECTION_NAME = "section_name"
    }
}
