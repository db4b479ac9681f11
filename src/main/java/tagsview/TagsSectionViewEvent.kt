/*
 * Analytics event whose name is fixed to "product_tags_section_view".
 */
package tagsview

import analytics3.ProductQuery

class TagsSectionViewEvent : ProductQuery {

    private val eventName = "product_tags_section_view"

    override val name: String get() = eventName

    companion object
}
