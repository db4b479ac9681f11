/*
 * Supplies one parameter, product_code, whose value prefixes the EAN, e.g. 123 gives "ean: 123".
 */
package analytics3

import eventparams.EventParam
import eventparams.EventParameter

interface EanProductQuery : ProductQuery {
    val ean: String
    override val parameters: List<EventParam<*>>
        get() = listOf(EventParameter("product_code", "ean: $ean"))
}
