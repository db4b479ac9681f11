/*
 * Draws a product's rating in one row on a card: a star, the rounded average and the rating count
 * in brackets, or a shimmering grey pill while the rating is loading. showProductRating picks the
 * branch from the ProductRatingState subtype. Both subtypes that carry a rating go through
 * showRatingOnCard in the same way, so onboarding makes no visible difference here. Text colours
 * and styles come from the app's composition locals.
 */
package app.scanner.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose2.nonScaledTextStyle
import app.compose2.shimmerEffect
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import org.fenvanix.screens.product.rating.ProductRatingState
import org.fenvanix.screens.product.rating.StarIcon

@Composable
fun showProductRating(modifier: Modifier, productRatingState: ProductRatingState) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any state not matched here leaves the row empty, though it still gets the caller's
        // modifier.
        when (productRatingState) {
            is ProductRatingState.ProductRating -> {
                showRatingOnCard(
                    productRatingState.roundedAverage,
                    productRatingState.count
                )
            }

            is ProductRatingState.ProductRatingWithOnBoarding -> {
                showRatingOnCard(
                    productRatingState.roundedAverage,
                    productRatingState.count
                )
            }

            is ProductRatingState.PlaceHolder -> {
                // The placeholder is a fixed 70 by 14 dp box, and RoundedCornerShape(50) rounds
                // each corner by 50 percent, which gives the pill shape.
                Box(
                    modifier = Modifier
                        .size(70.dp, 14.dp)
                        .shimmerEffect()
                        .background(
                            color = Color.LightGray,
                            shape = RoundedCornerShape(50)
                        )
                )
            }

            else -> {
                Unit
            }
        }
    }
}

@Composable
private fun showRatingOnCard(roundedAverage: Float, count: Int) {
    // Nothing is shown for a product without any ratings.
    if (count == 0) {
        return
    }
    // The fraction is fixed at 1, so the star looks the same whatever the average is.
    StarIcon(fraction = 1f)
    Spacer(Modifier.width(4.dp))
    // Kotlin's Float.toString gives, for example, "4.5" for 4.5f, and a whole value keeps its
    // decimal, so 4f shows as "4.0".
    Text(
        text = roundedAverage.toString().replace(",", "."),
        style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS1Regular14),
        color = AppColorsLocal.current.brandBlue1
    )
    // The count follows the average with no spacer in between, so a count of 12 reads "(12)".
    Text(
        text = "($count)",
        style = nonScaledTextStyle(AppTypographyLocal.current.labelL1SemiBold12),
        color = AppColorsLocal.current.baseText80Opacity
    )
}
