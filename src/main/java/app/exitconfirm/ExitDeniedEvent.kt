/*
 * Analytics event for a dismissal without a confirmed result; it differs from ExitConfirmedEvent
 * only in its name.
 */
package app.exitconfirm

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.EanAndNameProductQuery

data class ExitDeniedEvent(
    private val shopName: String,
    private val productCode: String,
    override val productName: String
) : EanAndNameProductQuery {
    override val name: String = "product_shops_outside_exit_denied"

    /**
     * Reports the product code under the ean name.
     */
    override val ean: String
        get() = productCode

    override val parameters: List<EventParam<*>> =
        super.parameters + listOf(
            EventParameter(
                key = "shop_name",
                value = shopName
            ))
}
