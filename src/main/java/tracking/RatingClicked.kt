/*
 * Popup click event; source records the RatingSource constant's name, for example RateProduct.
 */
package tracking

import analytics3.ProductQuery
import eventparams.EventParameter

class RatingClicked(ean: String, source: RatingSource) : ProductQuery {
    override val name = "product_rating_popup_click"
    override val parameters = listOf(EventParameter("ean", ean), EventParameter("source", source.name))
}
