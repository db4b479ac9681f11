/*
 * Analytics event named "product_tags_section_click"; its tag_id and tag_name parameters are built
 * once at construction and returned unchanged on every read.
 */
package tagsview

import eventparams.EventParameter
import analytics3.ProductQuery

data class TagsSectionClickEvent(
    private val tagId: String,
    private val tagName: String
) : ProductQuery {

    private val eventName = "product_tags_section_click"

    private val params = listOf(
        EventParameter("tag_id", tagId),
        EventParameter("tag_name", tagName)
    )

    override val name: String get() = eventName

    override val parameters: List<EventParameter> get() = params

    companion object
}
