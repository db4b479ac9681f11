/*
 * Holds the parcelable states of the rating view: a plain rating, a rating with on-boarding, or a
 * placeholder. The two rating forms convert into each other and carry the same three values.
 */
package org.fenvanix.screens.product.rating

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductRatingState : Parcelable {

    @Parcelize
    data class ProductRating(val deeplink: String, val count: Int, val roundedAverage: Float) : ProductRatingState() {
        fun toWithOnBoarding() = ProductRatingWithOnBoarding(deeplink, count, roundedAverage)
    }

    @Parcelize
    data class ProductRatingWithOnBoarding(private val deeplink: String, val count: Int, val roundedAverage: Float) : ProductRatingState() {
        fun toProductRating() = ProductRating(deeplink, count, roundedAverage)
    }

    @Parcelize
    data object PlaceHolder : ProductRatingState()

}
