/*
 * Analytics event for a confirmed exit, reporting the product code as the ean and adding the shop
 * name.
 */
package app.exitconfirm

import eventparams.EventParam
import eventparams.EventParameter
import analytics3.EanAndNameProductQuery

/**
 * Tracked when the user confirms the exit
 */
data class ExitConfirmedEvent(
    private val shopName: String,
    private val productCode: String,
    override val productName: String
) : EanAndNameProductQuery {
    override val name: String = "product_shops_outside_exit_confirmed"

    override val ean: String
        get() = productCode

    /**
     * Built once at construction, appending shop_name after the parameters the interface supplies.
     */
    override val parameters: List<EventParam<*>> =
        super.parameters + listOf(
            EventParameter(
                key = "shop_name",
                value = shopName
            ))
}
