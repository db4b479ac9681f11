/*
 * Event for dismissing the rating popup; it declares no parameters itself.
 */
package tracking

import analytics3.ProductQuery

class RatingDismissed : ProductQuery {
    override val name = "product_rating_popup_dismiss"
}
