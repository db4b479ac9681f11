package tagsview

import eventparams.EventParameter
import analytics3.ProductQuery

data class TagsSectionClickEvent(
    private val tagId: String,
    private val tagName: String
) : ProductQuery {

    private val eventName = "product_tags_section_click"

    /**
     * Built once at construction, so the reported tag id and name never change afterwards.
     */
    private val parameters = listOf(
        EventParameter("tag_id", tagId),
        EventParameter("tag_name", tagName)
    )

    override fun getName(): String = eventName

    override fun getParameters(): List<EventParameter> = parameters

    companion object
}
