package analytics

import analytics3.EanProductQuery
import eventparams.EventParam
import eventparams.EventParameter
import org.fenvanix.screens.productcategoryselection.ProductModifyMode

/**
 * Tracked when the photo wizard for adding or improving a product opens.
 */
data class ProductPhotosStartedEvent(
    override val ean: String,
    private val category: String,
    private val mode: ProductModifyMode,
) : EanProductQuery {
    override val name = "product_photos_started"

    override val parameters: List<EventParam<*>> =
        super.parameters + EventParameter("category", category) + EventParameter("mode", mode.name.lowercase())
}
