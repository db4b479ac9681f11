package analytics

import analytics3.EanProductQuery
import eventparams.EventParam
import eventparams.EventParameter

/**
 * Tracked once per product card of the dynamic scanner whose product could not be fetched.
 */
data class ProductFetchErrorEvent(
    override val ean: String,
    private val errorType: FetchErrorType,
) : EanProductQuery {
    override val name = "dynamic_scanner_product_fetch_error"

    override val parameters: List<EventParam<*>> =
        super.parameters + EventParameter("error_type", errorType.name.lowercase())
}
