/*
 * Adds a product_name parameter after the product_code entry that the parent interface supplies.
 */
package analytics3

import eventparams.EventParam
import eventparams.EventParameter

interface EanAndNameProductQuery : EanProductQuery {
    val productName : String
    override val parameters: List<EventParam<*>>
        get() = super.parameters + listOf(EventParameter("product_name", productName))
}
