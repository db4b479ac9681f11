package price

import app.product.promoted.PriceData
import javax.inject.Inject

/** Splits a price in minor units into its whole part (title) and its two-digit fraction (subtitle). */
class SeparatedPriceResolver @Inject constructor() {
    fun resolve(amount: Int): PriceData = PriceData("${amount / 100},", "%02d".format(amount % 100))
}
