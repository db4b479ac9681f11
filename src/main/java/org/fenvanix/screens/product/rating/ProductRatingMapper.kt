/*
 * Converts the rating API model into a ProductRating, keeping the deeplink and count and rounding
 * the average to one decimal.
 */
package org.fenvanix.screens.product.rating

import kotlin.math.roundToInt
import org.fenvanix.api.model.rating.ProductRatingInfoApiModel
import org.fenvanix.screens.product.rating.ProductRatingState.ProductRating

class ProductRatingMapper {

    fun map(apiModel: ProductRatingInfoApiModel): ProductRating {
        // For example, an average of 4.26 becomes 42.6, which rounds to 43, and 43 / 10f gives
        // 4.3.
        return ProductRating(
            apiModel.deeplink,
            apiModel.productRatingApiModel.count,
            (apiModel.productRatingApiModel.average * 10).roundToInt() / 10f
        )
    }

}
