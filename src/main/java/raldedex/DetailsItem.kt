/*
 * Items of a nutrient details list, each keyed by a nutrient id: a single header, or a parent
 * header paired with a child header.
 */
package raldedex

import org.fenvanix.screens.nutrients.details.model.ValueIndicator

sealed class DetailsItem(open val nutrientId: String) {
    data class Header(
        override val nutrientId: String,
        val title: String,
        val amountWithUnit: String?,
        val valueIndicator: ValueIndicator
    ) : DetailsItem(nutrientId)

    data class HeaderWithChild(
        override val nutrientId: String,
        val parentHeader: Header,
        val childHeader: Header
    ) : DetailsItem(nutrientId)
}
