/*
 * Where a rating click came from; RatingClicked sends the constant's name.
 */
package tracking

enum class RatingSource {
    RateProduct,
    RateAnotherProduct
}
