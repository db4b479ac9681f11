/*
 * Defines the product details view analytics event, which carries the code and name through the
 * interface and also reports the category and two flags.
 */
package product.event

import eventparams.BooleanEventParam
import eventparams.EventParam
import eventparams.EventParameter
import analytics3.EanAndNameProductQuery

data class ProductDetailsViewEvent(
    private val productCode: String,
    override val productName: String,
    private val productCategoryType: Int,
    private val isAutomaticAdded: Boolean,
    private val isVerified: Boolean,
) : EanAndNameProductQuery {
    override val name: String = "product_details_view"
    override val ean: String
        get() = productCode

    /**
     * Keeps the parameters the interface supplies and appends three more: the category, sent as
     * the decimal string of the Int (3 becomes "3"), and both flags as boolean parameters.
     */
    override val parameters: List<EventParam<*>> =
        super.parameters + listOf(
            EventParameter(key = "category", value = productCategoryType.toString()),
            BooleanEventParam(key = "is_automatic_added", value = isAutomaticAdded),
            BooleanEventParam(key = "is_verified", value = isVerified),
        )
}
