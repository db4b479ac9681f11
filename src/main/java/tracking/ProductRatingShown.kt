/*
 * Analytics event for the rating popup being shown, with the product's ean and name.
 */
package tracking

import analytics3.ProductQuery
import eventparams.EventParameter

class ProductRatingShown(ean: String, productName: String) : ProductQuery {
    override val name = "product_rating_popup_show"
    override val parameters = listOf(EventParameter("ean", ean), EventParameter("product_name", productName))
}
