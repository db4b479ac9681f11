/*
 * Builds the click event for a typed code search; the given product code is reported as its ean.
 */
package search

import analytics3.EanProductQuery

data class TypeCodeSearchClickEvent(private val productCode: String) : EanProductQuery {
    override val name = "type_code_search_click"
    override val ean get() = productCode

    private companion object
}
